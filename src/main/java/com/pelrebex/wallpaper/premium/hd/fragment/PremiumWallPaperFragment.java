package com.pelrebex.wallpaper.premium.hd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.g.r;
import androidx.f.a.d_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.adapter.PremiumWallPaperAdapter;
import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import java.util.ArrayList;

/**
 * Home tab grid of catalog wallpapers. A tap opens the image viewer over the whole catalog,
 * starting at the tapped position.
 */
public class PremiumWallPaperFragment extends d_2{

    @BindView(R.id.recPWThumb)
    RecyclerView recPWThumb;

    private ArrayList<WallpaperItem> wallpapers = new ArrayList<>();

    private PremiumWallPaperAdapter wallpaperAdapter;

    private Class logTag = PremiumWallPaperFragment.class;
    private HomeActivity homeActivity;

    private static PremiumWallPaperFragment instance;
    private ImageViewPagerFragment imageViewerFragment;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag,"onCreateView");
        return inflater.inflate(R.layout.fragment_premium_wall_paper, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        AppUtils.log(logTag,"onCreate");
        homeActivity = (HomeActivity) o();
        instance = this;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        AppUtils.log(logTag,"onViewCreated : Premium WallPaper Fragment");

        ButterKnife.bind(this, view);

        AppUtils.prepareScreen(homeActivity);

        // Two columns.
        AppUtils.setupGridRecycler(homeActivity, recPWThumb, 2);

        // Initially set the list and grid adapter
        wallpapers = new ArrayList<>();
        // The list is replaced just above, so recreating the view does not add the catalog twice.
        wallpapers.addAll(WallpaperCatalog.getWallpapers());

        wallpaperAdapter = new PremiumWallPaperAdapter(wallpapers, com.bumptech.glide.c_2.a(homeActivity));
        recPWThumb.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnItemClickListener(new PremiumWallPaperAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, WallpaperItem item, AppCompatImageView imageView) {
                int startPosition = position;
                // Receives the full catalog while position comes from the adapter's list. The two
                // line up because that list is filled from the same catalog in the same order.
                imageViewerFragment= ImageViewPagerFragment.newInstanceWithType(startPosition
                        , WallpaperCatalog.getWallpapers(), 0, 0);

                MainHomeFragment.getInstance().openFragmentWithTransition(
                        PremiumWallPaperFragment.this,
                        imageViewerFragment,
                        imageView,
                        r.m(imageView));
            }
        });

        wallpaperAdapter.c();

    }

    /**
     * Shows both bars again after returning from the image viewer, which hides them.
     */
    @Override
    public void y() {
        super.y();
        AppUtils.log(logTag,"onResume");
        AppUtils.restoreScreen(homeActivity);
        MainHomeFragment.getInstance().showBottomNavAndToolbar();
    }


}
