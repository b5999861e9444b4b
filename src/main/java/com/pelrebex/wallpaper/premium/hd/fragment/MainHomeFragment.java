/*
 * Hosts the home screen's toolbar, bottom navigation bar and a child container, and routes each
 * bar selection to one of five tabs through a FragmentNavigator that builds tab screens on demand
 * via createFragment. Tab indexes are 0 wallpapers, 1 categories, 2 favorites, 3 recents and 4
 * more settings, and the bar listener, handleBackPress and createFragment all rely on this
 * mapping. Other screens reach the most recently created instance through the static getInstance
 * to push detail screens or to show and hide the bars. onViewCreated must bind views and build
 * backNavigationHelper and fragmentNavigator before setupFragments installs the listener and shows
 * tab 0.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.util.FragmentNavigator;
import com.pelrebex.wallpaper.premium.hd.util.IntSelection;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;
import com.pelrebex.wallpaper.premium.hd.utils.BottomNavStyler;
import com.pelrebex.wallpaper.premium.hd.utils.PreferenceHelper;

/**
 * Acts as the navigator's listener, so FragmentNavigator asks createFragment for each tab's root
 * screen and reports state changes, which are ignored here.
 */
public class MainHomeFragment extends CallbackFragment implements FragmentNavigator.NavigatorListener, FragmentNavigator.NavigatorStateListener, CallbackFragment.Callback {

    /**
     * Set on every onCreate(Bundle) call, so it holds the most recently created instance. getInstance
     * returns null before the first one.
     */
    private static MainHomeFragment instance;
    @BindView(R.id.frmMainHome)
    public FrameLayout frmMainHome;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txtAppName)
    public TextView txtAppName;
    @BindView(R.id.lnyBack)
    public LinearLayout lnyBack;
    @BindView(R.id.bottomNavViewEx)
    public BottomNavigationViewEx bottomNavViewEx;
    public FragmentNavigator fragmentNavigator;
    /**
     * Menu id of the last selection the listener handled. It stays 0 until setupFragments sets it
     * to the home item, and the listener compares against it to tell a reselect from a new tab.
     */
    public int selectedNavItemId = 0;
    public Fragment premiumWallPaperFragment;
    public Fragment favoriteFragment;
    public Fragment recentFragment;
    public Fragment categoryFragment;
    public Fragment moreSettingFragment;
    private HomeActivity homeActivity;
    /**
     * Tab history used by handleBackPress: isEmpty decides between the exit path and returning to
     * the home tab, and clear empties it after that return. Each non-suppressed selection passes
     * its tab index to moveToEnd.
     */
    private IntSelection backNavigationHelper;
    private Class logTag = MainHomeFragment.class;

    /**
     * When true, the next bar selection switches tabs without recording the index in
     * backNavigationHelper.
     */
    boolean suppressPageChange = false;

    public static MainHomeFragment getInstance() {
        return instance;
    }

    /**
     * Only on Lollipop and later, where window transitions exist, this sets the activity window's
     * enter transition length to the anim_duration_long integer resource.
     */
    private void applyEnterTransitionDuration() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            homeActivity.getWindow()
                    .getEnterTransition()
                    .setDuration(getResources()
                            .getInteger(R.integer.anim_duration_long));
        }
    }

    /**
     * Called from onViewCreated only after fragmentNavigator exists, since showFragment(0)
     * switches the navigator to the home tab right away, before any tap.
     */
    private void setupFragments() {

        AppUtils.log(logTag, "addFragmentList: setting up addFragmentList");

        premiumWallPaperFragment = new PremiumWallPaperFragment();
        categoryFragment = new CategoryFragment();
        favoriteFragment = new FavoriteFragment();
        recentFragment = new RecentFragment();
        moreSettingFragment = new MoreSettingFragment();

        // Matches the home tab shown below, so a first tap on Home counts as a reselect rather
        // than a new selection.
        selectedNavItemId = R.id.navigationHome;

        showFragment(0);

        bottomNavViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // A reselect of the current tab returns early, with no tab switch and no history
                // entry.
                if (selectedNavItemId == item.getItemId()) {
                    // setSelectedItemId below calls back here before the bar moves its own
                    // selection; only a tap on the item the bar already shows is a reselect.
                    if (bottomNavViewEx.getSelectedItemId() == item.getItemId())
                        fragmentNavigator.clearStack();
                    return true;
                }
                // Each case records history unless suppressed, switches the navigator to the
                // matching index, stores the item id and sets the toolbar title. Example: a tap on
                // Favorite while Home is current records 2 and shows index 2. setSelectedItemId
                // then re-enters this listener, which now sees the stored id and returns at the
                // early check.
                switch (item.getItemId()) {
                    case R.id.navigationHome:

                        if (!suppressPageChange) {
                            backNavigationHelper.moveToEnd(0);
                        }

                        showFragment(0);
                        selectedNavItemId = item.getItemId();
                        txtAppName.setText(homeActivity.getResources().getString(R.string.txt_premium_wallpaper));
                        break;

                    case R.id.navigationFavorite:


                        if (!suppressPageChange) {
                            backNavigationHelper.moveToEnd(2);
                        }

                        showFragment(2);
                        selectedNavItemId = item.getItemId();
                        bottomNavViewEx.setSelectedItemId(selectedNavItemId);
                        txtAppName.setText(homeActivity.getResources().getString(R.string.txt_favorite));
                        break;

                    case R.id.navigationRecent:

                        if (!suppressPageChange) {
                            backNavigationHelper.moveToEnd(3);
                        }

                        showFragment(3);
                        selectedNavItemId = item.getItemId();
                        bottomNavViewEx.setSelectedItemId(selectedNavItemId);
                        txtAppName.setText(homeActivity.getResources().getString(R.string.txt_recent));
                        break;

                    case R.id.navigationCategory:
                        if (!suppressPageChange) {
                            backNavigationHelper.moveToEnd(1);
                        }

                        showFragment(1);
                        selectedNavItemId = item.getItemId();
                        bottomNavViewEx.setSelectedItemId(selectedNavItemId);
                        txtAppName.setText(homeActivity.getResources().getString(R.string.txt_categories));

                        break;

                    case R.id.navigationMore:

                        if (!suppressPageChange) {
                            backNavigationHelper.moveToEnd(4);
                        }

                        showFragment(4);
                        selectedNavItemId = item.getItemId();
                        bottomNavViewEx.setSelectedItemId(selectedNavItemId);
                        txtAppName.setText(homeActivity.getResources().getString(R.string.txt_more_setting));
                        break;
                }
                // The reset runs after every tab switch. The early reselect return skips it, so a
                // suppression stays set until the next real tab change.
                suppressPageChange = false;
                return true;
            }
        });

    }

    /**
     * Factory the navigator calls for a tab's root screen. Indexes follow the bar order used in
     * the listener, and any index outside 0 to 4 throws IllegalStateException.
     */
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new PremiumWallPaperFragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return new FavoriteFragment();
            case 4:
                return new MoreSettingFragment();
            case 3:
                return new RecentFragment();
            default:
                throw new IllegalStateException("Need to send an index that we know");
        }
    }

    /**
     * Shown on back at the root when there is no tab history. Both buttons set "isReviewed", so
     * the dialog stops appearing once either is pressed. Close also finishes getActivity().
     */
    private void showRateDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("Rate Us");
        alert.setMessage("If you like this wallpapers then, Please take a moment to rate the app. Thank you for your support!!!");

        alert.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the store page for the running package name in whatever app handles
                // ACTION_VIEW.
                String url = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                PreferenceHelper.saveBoolean(getActivity(), "isReviewed", true);
            }
        });

        alert.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PreferenceHelper.saveBoolean(getActivity(), "isReviewed", true);
                getActivity().finish();
            }
        });

        alert.show();

    }

    private void showFragment(int position) {
        fragmentNavigator.switchTab(position);
    }

    /**
     * Moves the bar's highlight by position rather than by menu id. handleBackPress calls it with
     * 0 to highlight Home.
     */
    private void selectBottomNavItem(int position) {
        bottomNavViewEx.setCurrentItem(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_main_home, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log(logTag, "onCreate");
        // Cached in onCreate so that view setup and listeners can use the activity and its
        // resources later. The cast requires the host to be a HomeActivity.
        homeActivity = (HomeActivity) getActivity();
        instance = this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag, "onViewCreated : Main Home Fragment");

        // Must run before any bound field is touched, because the toolbar and bar fields stay null
        // until then.
        ButterKnife.bind(this, view);

        showToolbar();

        AppUtils.setupViews(homeActivity, toolbar, null, frmMainHome, bottomNavViewEx, null, null);

        txtAppName.setText(homeActivity.getResources().getString(R.string.txt_premium_wallpaper));
        applyEnterTransitionDuration();

        // Created before the navigator and setupFragments because the bar listener writes to it on
        // every non-suppressed selection.
        backNavigationHelper = new IntSelection();

        // savedInstanceState lets the navigator restore its stacks after recreation. The bar's
        // item count tells it how many tabs to expect, and each of those indexes must be one that
        // createFragment handles.
        fragmentNavigator = FragmentNavigator.newBuilder(savedInstanceState, getChildFragmentManager(), R.id.frmMainContainer).withStateListener(this).withNavigatorListener(this, bottomNavViewEx
                .getItemCount()).build();

        setupFragments();

        BottomNavStyler.styleBottomNav(homeActivity, bottomNavViewEx);

    }

    @Override
    public void onFragmentSelected(Fragment fragment, int position) {

    }

    /**
     * Pushes toFragment onto the current tab's stack with container as the shared view. Only the
     * image viewer goes full screen and hides both bars. Tab screens show the bars again in their
     * onResume().
     */
    public void openFragmentWithTransition(Fragment fromFragment, Fragment toFragment,
                                           View container, String transitionName) {
        // The push happens first. Full-screen mode and hidden bars then follow only when the
        // pushed screen is the image viewer.
        fragmentNavigator.pushFragment(toFragment, container, transitionName);
        if (toFragment instanceof ImageViewPagerFragment) {
            AppUtils.enterFullScreen(homeActivity);
            hideBottomNavAndToolbar();
        }
    }

    @Override
    public void onFragmentStateChanged(Fragment fragment, FragmentNavigator.FragmentState fragmentState) {

    }

    /**
     * Back goes through three levels. First it pops inside the current tab's stack. At the root
     * with history, it returns to the Home tab. Only at the root with no history does it end the
     * app or ask for a rating. Example: from Home go to Favorite, then press back at Favorite's
     * root. Home is shown and the history is emptied, so a second back reaches the rating check.
     */
    public void handleBackPress() {
        if (!fragmentNavigator.isRootFragment()) {
            fragmentNavigator.popFragment();
        } else if (backNavigationHelper.isEmpty()) {
            Log.e("onback", "yes");
            // The stored flag defaults to false, so the rate dialog keeps appearing until one of
            // its buttons has been pressed.
            boolean isReviewed = PreferenceHelper.getBoolean(getActivity(), "isReviewed", false);
            if (isReviewed) {
                getActivity().finish();
            } else {
                showRateDialog();
            }
        } else {
            // Open home tab i.e. the first one
            showFragment(0);
            selectBottomNavItem(0);
            // Runs after Home is selected, so the history ends up empty whatever the selection
            // itself recorded.
            backNavigationHelper.clear();
        }
    }

    public void showBottomNavAndToolbar() {
        bottomNavViewEx.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hideBottomNavAndToolbar() {
        // Uses GONE rather than INVISIBLE, so the bars give up their layout space to the
        // full-screen viewer.
        bottomNavViewEx.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
    }

    public void showBottomNav() {
        bottomNavViewEx.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.lnyBack)
    void backOnClick() {
        // Sends a tap on the toolbar back area to the static instance's handleBackPress, the same
        // path a system back takes.
        MainHomeFragment.getInstance().handleBackPress();
    }
}
