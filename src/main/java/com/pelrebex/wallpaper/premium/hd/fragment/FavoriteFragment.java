/*
 * Lists the wallpapers saved as favourites from WallpaperCatalog, or shows a placeholder when
 * there are none. A tap opens ImageViewPagerFragment at the tapped position over a newly loaded
 * favourites list, through MainHomeFragment's shared-element transition. onViewCreated and
 * onResume call AppUtils.prepareScreen and AppUtils.restoreScreen on the host activity, and
 * onViewCreated also makes the bottom navigation and toolbar visible.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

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
import com.pelrebex.wallpaper.premium.hd.catalog.WallpaperCatalog;
import com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

public class FavoriteFragment extends Fragment {
    /**
     * Static reference to the latest created fragment, assigned in onCreate.
     */
    private static FavoriteFragment instance;
    @BindView(R.id.recFavoriteThumb)
    RecyclerView recFavoriteThumb;
    @BindView(R.id.lynRecyclerView)
    LinearLayout lynRecyclerView;
    @BindView(R.id.lynPlaceHolder)
    LinearLayout lynPlaceHolder;

    private Class logTag = FavoriteFragment.class;
    /**
     * Used only to choose between the list and the placeholder.
     */
    private int favoriteCount = 0;

    private HomeActivity homeActivity;
    private PremiumWallPaperAdapter wallPaperAdapter;
    /**
     * Holds the pager fragment opened by the last tap.
     */
    private ImageViewPagerFragment imageViewPagerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log(logTag, "onCreate");

        homeActivity = (HomeActivity) getActivity();
        instance = this;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag, "onViewCreated : Favorite Fragment");
        ButterKnife.bind(this, view);

        AppUtils.prepareScreen(homeActivity);
        // The toolbar is shown here only while a WallPaperFragment instance exists. The next call
        // shows it together with the bottom navigation in every case.
        if (WallPaperFragment.getInstance() != null)
            MainHomeFragment.getInstance().showToolbar();
        MainHomeFragment.getInstance().showBottomNavAndToolbar();

        // The favourites are loaded here only to count them, and the adapter is built from a
        // separate load.
        favoriteCount = WallpaperCatalog.loadFavoriteWallpapers().size();
        // The count is read each time the view is created, so returning with no favourites left
        // switches the screen to the placeholder.
        if (favoriteCount > 0) {
            lynRecyclerView.setVisibility(View.VISIBLE);
            lynPlaceHolder.setVisibility(View.GONE);

            // Unlike CategoryFragment, this list is set up with 2 as its last argument.
            AppUtils.setupRecyclerView(homeActivity, recFavoriteThumb, 2);
            // loadFavoriteWallpapers is called again for the adapter and again on each tap. The
            // position indexes the freshly loaded list, so the pager opens the tapped wallpaper
            // only while the saved order stays the same.
            wallPaperAdapter = new PremiumWallPaperAdapter(WallpaperCatalog.loadFavoriteWallpapers(), Glide.with(homeActivity));
            recFavoriteThumb.setAdapter(wallPaperAdapter);

            wallPaperAdapter.setOnItemClickListener(new PremiumWallPaperAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, WallpaperItem item, AppCompatImageView appCompatImageView) {
                    imageViewPagerFragment = ImageViewPagerFragment.newInstance(position, WallpaperCatalog.loadFavoriteWallpapers());
                    MainHomeFragment.getInstance().openFragmentWithTransition(
                            FavoriteFragment.this,
                            imageViewPagerFragment,
                            appCompatImageView,
                            ViewCompat.getTransitionName(appCompatImageView));
                }
            });

            // Its return value is not used here.
            MenuItemDao.getAllFavorites();
        } else {
            // With no favourites, the list container is hidden and the placeholder is shown.
            lynRecyclerView.setVisibility(View.GONE);
            lynPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.log(logTag, "onResume");
        // Pairs with prepareScreen in onViewCreated and runs each time this fragment comes back to
        // the front.
        AppUtils.restoreScreen(homeActivity);
    }
}
