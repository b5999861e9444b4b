/*
 * Shows the wallpaper catalog as a thumbnail list. A tap opens an image viewer at the tapped
 * position through MainHomeFragment's openFragmentWithTransition, with the tapped thumbnail as the
 * shared view.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.adapter.PremiumWallPaperAdapter;
import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import java.util.ArrayList;

public class PremiumWallPaperFragment extends Fragment{

    @BindView(R.id.recPWThumb)
    RecyclerView recPWThumb;

    private ArrayList<WallpaperItem> wallpapers = new ArrayList<>();

    private PremiumWallPaperAdapter wallpaperAdapter;

    private Class logTag = PremiumWallPaperFragment.class;
    private HomeActivity homeActivity;

    private static PremiumWallPaperFragment instance;
    private ImageViewPagerFragment imageViewerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag,"onCreateView");
        return inflater.inflate(R.layout.fragment_premium_wall_paper, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log(logTag,"onCreate");
        homeActivity = (HomeActivity) getActivity();
        instance = this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag,"onViewCreated : Premium WallPaper Fragment");

        ButterKnife.bind(this, view);

        AppUtils.prepareScreen(homeActivity);

        AppUtils.setupRecyclerView(homeActivity, recPWThumb, 2);

        // Initially set the list and grid adapter
        wallpapers = new ArrayList<>();
        // Copies the catalog into a fresh list each time the view is created, so recreating the
        // view does not stack duplicate entries.
        wallpapers.addAll(WallpaperCatalog.getWallpapers());

        wallpaperAdapter = new PremiumWallPaperAdapter(wallpapers, Glide.with(homeActivity));
        recPWThumb.setAdapter(wallpaperAdapter);

        wallpaperAdapter.setOnItemClickListener(new PremiumWallPaperAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, WallpaperItem item, AppCompatImageView imageView) {
                // The viewer receives the tapped position together with the whole catalog list,
                // not just the tapped item.
                imageViewerFragment= ImageViewPagerFragment.newInstanceWithType(position
                        , WallpaperCatalog.getWallpapers(), 0, 0);

                // The thumbnail's transition name is passed so the navigator can link the
                // thumbnail to the viewer for the shared-element transition. The host then hides
                // its bars, because the target is the image viewer.
                MainHomeFragment.getInstance().openFragmentWithTransition(
                        PremiumWallPaperFragment.this,
                        imageViewerFragment,
                        imageView,
                        ViewCompat.getTransitionName(imageView));
            }
        });

        wallpaperAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.log(logTag,"onResume");
        AppUtils.restoreScreen(homeActivity);
        // Shows the bars again on returning to this tab, because opening the image viewer hides
        // them.
        MainHomeFragment.getInstance().showBottomNavAndToolbar();
    }


}
