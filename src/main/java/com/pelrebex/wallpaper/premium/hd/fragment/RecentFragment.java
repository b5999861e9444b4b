/*
 * Builds the recents screen from WallpaperCatalog each time its view is created. First ButterKnife
 * binds the views, then the list size picks either the grid with its adapter or the placeholder.
 * Tapping a thumbnail opens ImageViewPagerFragment through MainHomeFragment, with a shared-element
 * transition from that thumbnail. onResume restores the screen and shows the bottom navigation and
 * toolbar again.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao;

/**
 * Shows a grid of recent wallpapers, or a placeholder when the recents list is empty.
 */
public class RecentFragment extends Fragment {

    private static RecentFragment instance;
    @BindView(R.id.recRecentThumb)
    RecyclerView recRecentThumb;
    @BindView(R.id.lynRecyclerView)
    LinearLayout lynRecyclerView;
    @BindView(R.id.lynPlaceHolder)
    LinearLayout lynPlaceHolder;
    private HomeActivity activity;
    private PremiumWallPaperAdapter adapter;
    private ImageViewPagerFragment imageFragment;
    /**
     * Size of the recents list at the last view creation; it decides whether the grid or the
     * placeholder is visible.
     */
    private int itemCount = 0;
    private Class logTag = RecentFragment.class;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_recent, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppUtils.log(logTag, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AppUtils.log(logTag, "onCreate");
        // The cast assumes HomeActivity hosts this fragment; the activity is then passed to the
        // screen helpers and to Glide.
        activity = (HomeActivity) getActivity();
        instance = this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag, "onViewCreated : Recent Fragment");
        // Binding must come before any use of recRecentThumb, lynRecyclerView or lynPlaceHolder,
        // which stay null until then.
        ButterKnife.bind(this, view);
        AppUtils.prepareScreen(activity);

        // The list is read again on every view creation, so returning to this screen reflects
        // recents added in the meantime.
        itemCount = WallpaperCatalog.loadRecentWallpapers().size();

        // With zero items only the placeholder is shown, and no adapter or click listener is
        // created.
        if (itemCount > 0) {
            lynRecyclerView.setVisibility(View.VISIBLE);
            lynPlaceHolder.setVisibility(View.GONE);

            AppUtils.setupRecyclerView(activity, recRecentThumb, 2);
            adapter = new PremiumWallPaperAdapter(WallpaperCatalog.loadRecentWallpapers(), Glide.with(activity));
            recRecentThumb.setAdapter(adapter);

            adapter.setOnItemClickListener(new PremiumWallPaperAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, WallpaperItem item, AppCompatImageView thumb) {
                    // The position comes from the adapter, but the viewer receives a freshly
                    // loaded recents list.
                    imageFragment = ImageViewPagerFragment.newInstance(position, WallpaperCatalog.loadRecentWallpapers());
                    // The thumb and its transition name let MainHomeFragment animate the tapped
                    // thumbnail into the viewer.
                    MainHomeFragment.getInstance().openFragmentWithTransition(RecentFragment.this, imageFragment, thumb, ViewCompat.getTransitionName(thumb));
                }
            });
            adapter.notifyDataSetChanged();
            MenuItemDao.getAllRecents();
        } else {
            lynRecyclerView.setVisibility(View.GONE);
            lynPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.log(logTag, "onResume");
        AppUtils.restoreScreen(activity);
        // This runs on every resume, so coming back from the image viewer brings back the bottom
        // navigation and toolbar this screen uses.
        MainHomeFragment.getInstance().showBottomNavAndToolbar();
    }
}
