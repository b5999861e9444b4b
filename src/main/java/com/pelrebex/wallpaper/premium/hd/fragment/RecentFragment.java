package com.pelrebex.wallpaper.premium.hd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.g.r;
import androidx.f.a.d_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.adapter.PremiumWallPaperAdapter;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao;

/**
 * Shows a grid of recent wallpapers, or a placeholder when the catalog's filtered list is empty.
 */
public class RecentFragment extends d_2 {

    private static RecentFragment instance;
    @BindView
    RecyclerView recRecentThumb;
    @BindView
    LinearLayout lynRecyclerView;
    @BindView
    LinearLayout lynPlaceHolder;
    private HomeActivity activity;
    private PremiumWallPaperAdapter adapter;
    private ImageViewPagerFragment imageFragment;
    private int itemCount = 0;
    private Class logTag = RecentFragment.class;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        AppUtils.logLifecycle(logTag, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        AppUtils.logLifecycle(logTag, "onAttach");
    }

    @Override
    public void a(Bundle savedInstanceState){
        super.a(savedInstanceState);
        AppUtils.logLifecycle(logTag, "onCreate");
        activity = (HomeActivity) o();
        // Static reference to the most recently created instance; each new instance replaces it.
        instance = this;
    }

    @Override
    public void a(View view, Bundle savedInstanceState){
        super.a(view, savedInstanceState);
        AppUtils.logLifecycle(logTag, "onViewCreated : Recent Fragment");
        // Views must be bound before anything below touches recRecentThumb or the two layouts.
        ButterKnife.a(this, view);
        AppUtils.setupActivity(activity);

        // Only the size is kept here; the list is loaded again for the adapter and again on each
        // click.
        itemCount = WallpaperCatalog.loadFilteredWallpapers().size();

        // Exactly one of the grid and the placeholder is visible. With zero items the placeholder
        // shows and no adapter is built.
        if (itemCount > 0) {
            lynRecyclerView.setVisibility(View.VISIBLE);
            lynPlaceHolder.setVisibility(View.GONE);

            // Two columns.
            AppUtils.setupGrid(activity, recRecentThumb, 2);
            adapter = new PremiumWallPaperAdapter(WallpaperCatalog.loadFilteredWallpapers(), com.bumptech.glide.c_2.a(activity));
            recRecentThumb.setAdapter(adapter);

            adapter.setOnItemClickListener(new PremiumWallPaperAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, WallpaperItem item, AppCompatImageView thumb) {
                    // The position comes from the adapter, but the viewer receives a freshly
                    // loaded filtered list.
                    imageFragment = ImageViewPagerFragment.newInstance(position, WallpaperCatalog.loadFilteredWallpapers());
                    // The tapped thumbnail is handed over so the transition starts from that view.
                    MainHomeFragment.getInstance().openFragmentWithTransition(RecentFragment.this, imageFragment, thumb, r.m(thumb));
                }
            });
            adapter.c();
            MenuItemDao.refresh();
        } else {
            lynRecyclerView.setVisibility(View.GONE);
            lynPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void y() {
        super.y();
        AppUtils.logLifecycle(logTag, "onResume");
        AppUtils.refreshActivity(activity);
        MainHomeFragment.getInstance().showBottomNavAndToolbar();
    }
}
