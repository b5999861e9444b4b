/*
 * Shows a swipeable full-screen set of wallpapers, lets the user like each one, and hands the
 * current image to the system "Set as" chooser. onViewCreated reads the arguments and uses
 * imageType to choose a list: type 0 and the fallback use WallpaperItem entries, and type 1 uses
 * category WallpaperData entries. It inserts ad pages into the chosen list and attaches a pager
 * listener that keeps currentPosition, currentImageUrl and the like icon in step with the page on
 * screen. The set button loads the bitmap with Glide and writes it through saveBitmap; type 1 also
 * reports the action to the server. messageHandler then opens the chooser with request code 107,
 * and onActivityResult paces interstitial ads from there. onCreate must run before onViewCreated,
 * because it fills homeActivity and wallpaperApi, which the handlers below read.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.simp.sparkbutton.SparkButton;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.adapter.pager.ImagePagerAdapter;
import com.pelrebex.wallpaper.premium.hd.adapter.pager.ItemPagerAdapter;
import com.pelrebex.wallpaper.premium.hd.api.WallpaperApi;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.api.response.setwallpaper.SetWallpaperResponse;
import com.pelrebex.wallpaper.premium.hd.api.service.WallpaperService;
import com.pelrebex.wallpaper.premium.hd.database.table.FavoritesTable;
import com.pelrebex.wallpaper.premium.hd.database.table.RecentsTable;
import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperData;
import com.pelrebex.wallpaper.premium.hd.utils.PreferenceHelper;
import com.pelrebex.wallpaper.premium.hd.utils.ViewUtils;
import com.pelrebex.wallpaper.premium.hd.utils.WallpaperItemHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.addFavorite;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.addRecent;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.findFavoriteByImagePath;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.findFavoriteByWallpaperId;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.findRecentByImagePath;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.getAllFavorites;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.getAllRecents;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.removeFavoriteByImagePath;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.removeFavoriteByWallpaperId;
import static com.pelrebex.wallpaper.premium.hd.database.dao.MenuItemDao.updateRecentTime;
import static com.pelrebex.wallpaper.premium.hd.utils.AppUtils.logCall;
import static com.pelrebex.wallpaper.premium.hd.utils.AppUtils.logCallFailure;
import static com.pelrebex.wallpaper.premium.hd.utils.AppUtils.log;
import static com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo.getAndroidId;
import static com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo.getBrand;
import static com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo.getCountry;
import static com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo.getHashKey;
import static com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo.getMacAddress;
import static com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo.getModel;
import static com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo.getOsVersion;

public class ImageViewPagerFragment extends Fragment {

    private static ImageViewPagerFragment instance;
    /**
     * Chooses the list and behaviour: 0 uses imageItems with favorites matched by image path and
     * no server calls, 1 uses categoryImages with favorites matched by category and wallpaper id
     * plus server calls, and any other value takes the fallback branch in onViewCreated.
     */
    private int imageType;
    /**
     * URL of the wallpaper last selected in the pager. showProgressDialog previews it, and the set
     * button loads it.
     */
    private String currentImageUrl;
    /**
     * Index into the list after ad placeholders were inserted, so it counts ad pages too. The set
     * and like handlers and ImageDownloadThread all read it.
     */
    private int currentPosition, categoryId;
    /**
     * Read from the arguments in onViewCreated and then changed in place by insertAdPlaceholders.
     */
    private ArrayList<WallpaperItem> imageItems;
    /**
     * Filled from WallpaperItemHolder.items in onViewCreated; insertCategoryAdPlaceholders then
     * adds placeholders to it.
     */
    private ArrayList<WallpaperData> categoryImages = new ArrayList<>();
    /**
     * Created in onViewCreated, and onActivityResult uses it, so a result for code 107 must arrive
     * after the view has been set up.
     */
    private InterstitialAd interstitialAd;
    private ItemPagerAdapter imageItemAdapter;
    private ImagePagerAdapter categoryImageAdapter;
    /**
     * Passed as the class argument to the log, logCall and logCallFailure helpers.
     */
    private Class activityClass = HomeActivity.class;
    /**
     * Favorite row for the current page, or null when the page isn't a favorite; the like icon's
     * checked state mirrors it.
     */
    private FavoritesTable likedItem;
    /**
     * Recents row last found or created by saveWallpaperHistory.
     */
    private RecentsTable savedItem;
    /**
     * Retrofit service set in onCreate; the type 1 set and like calls go through it.
     */
    private WallpaperService wallpaperApi;
    /**
     * Replaced on every showProgressDialog call, so dismissProgressDialog closes only the newest
     * dialog.
     */
    private ProgressDialog progressDialog;
    private HomeActivity homeActivity;

    /**
     * These views are bound by ButterKnife in onViewCreated and are null before that runs.
     */
    @BindView(R.id.txtLikeCounter)
    TextView txtLikeCounter;
    @BindView(R.id.btnSimple)
    Button btnSimple;
    @BindView(R.id.spIconLike)
    SparkButton spIconLike;
    @BindView(R.id.vpSlidingImage)
    ViewPager vpSlidingImage;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    /**
     * Stores no image_type or image_category_id. getInt reads missing keys as 0, so these
     * fragments take the type 0 branch with categoryId 0.
     */
    public static ImageViewPagerFragment newInstance(int itemPosition, ArrayList<WallpaperItem> imageItems) {
        ImageViewPagerFragment fragment = new ImageViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt("item_pos", itemPosition);
        args.putParcelableArrayList("image_item", imageItems);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores all four arguments read in onViewCreated, so the caller picks the branch through
     * imageType.
     */
    public static ImageViewPagerFragment newInstanceWithType(int itemPosition, ArrayList<WallpaperItem> imageItems, int imageType, int categoryId) {
        ImageViewPagerFragment fragment = new ImageViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt("item_pos", itemPosition);
        args.putParcelableArrayList("image_item", imageItems);
        args.putInt("image_type", imageType);
        args.putInt("image_category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * categoryImages is stored under image_item, but view setup takes the category list from
     * WallpaperItemHolder.items; toolbarTitle is not stored.
     */
    public static ImageViewPagerFragment newCategoryInstance(int itemPosition, ArrayList<WallpaperData> categoryImages, int imageType, int categoryId, String toolbarTitle) {
        ImageViewPagerFragment fragment = new ImageViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt("item_pos", itemPosition);
        args.putSerializable("image_item", categoryImages);
        args.putInt("image_type", imageType);
        args.putInt("image_category_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        log(activityClass, "onCreateView");
        // The layout isn't attached to the container here; binding the views waits for
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_image_view_pager, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 is the request code messageHandler uses to start the "Set as" chooser, so this runs
        // when the user comes back from it.
        if (requestCode == 107) {
            // An ad that has already loaded is shown after a 50 ms delay, posted through a new
            // Handler on the calling thread.
            if (interstitialAd.isLoaded()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show();
                    }
                }, 50);
            } else if (!interstitialAd.isLoading()) {
                // Stored counter pacing: at 2 or more an ad load starts and the counter resets to
                // 1, and below 2 it only goes up by one. Starting from 0: pass one stores 1, pass
                // two stores 2, pass three loads and stores 1, pass four stores 2, pass five
                // loads. onViewCreated moves the same counter.
                if (PreferenceHelper.getInt(getActivity(), "InterstitialCOunt", 0) >= 2) {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    PreferenceHelper.saveInt(getActivity(), "InterstitialCOunt", 1);
                } else {
                    PreferenceHelper.saveInt(getActivity(), "InterstitialCOunt", (PreferenceHelper.getInt(getActivity(), "InterstitialCOunt", 0) + 1));
                }
            }
            // Logged for every result with code 107, whatever resultCode the chooser returned.
            Log.e("onActivityResult", "wallpaper set");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        log(activityClass, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log(activityClass, "onCreate");
        // The cast requires getActivity() to return a HomeActivity and throws ClassCastException otherwise.
        // The static instance is replaced by each fragment that runs this method.
        homeActivity = (HomeActivity) getActivity();
        instance = this;
        // The category set and like handlers use this service; they would fail with a null service
        // if onCreate hadn't run.
        wallpaperApi = WallpaperApi.getService();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        log(activityClass, "onViewCreated : Image View Pager Fragment");

        // Binding must come first, because every view used below is null until it runs.
        ButterKnife.bind(this, view);

        // getInt returns 0 for a missing key, which decides the branch for fragments built by
        // newInstance.
        currentPosition = getArguments().getInt("item_pos");
        imageItems = getArguments().getParcelableArrayList("image_item");
        imageType = getArguments().getInt("image_type");
        categoryId = getArguments().getInt("image_category_id");
        // The category pager reads WallpaperItemHolder.items, not the bundle, so that holder must
        // be filled before a type 1 fragment shows its view. This list field starts empty and is
        // only appended to here.
        categoryImages.addAll(WallpaperItemHolder.items);

        // Type 0 and the fallback branch page over imageItems, and type 1 pages over
        // categoryImages. Placeholders must be inserted before the adapter is built and before
        // setCurrentItem, because insertion shifts currentPosition.
        if (imageType == 0) {
            // Each placeholder has id -1, and the page listener below uses that to hide the set
            // button, like icon and counter on ad pages.
            insertAdPlaceholders();
            imageItemAdapter = new ItemPagerAdapter(getChildFragmentManager(), imageItems);
            vpSlidingImage.setAdapter(imageItemAdapter);
            // Uses the position as already shifted by the insertion, so the tapped wallpaper still
            // opens first.
            vpSlidingImage.setCurrentItem(currentPosition);
            // The listener is attached after setCurrentItem, so it doesn't fire for the first
            // page; the lines after it set that page's URL and like state by hand.
            vpSlidingImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    // On an ad page only the controls are hidden. currentImageUrl and likedItem
                    // keep the values of the last wallpaper page.
                    if (imageItems.get(currentPosition).id == -1) {
                        btnSimple.setVisibility(View.GONE);
                        spIconLike.setVisibility(View.INVISIBLE);
                        txtLikeCounter.setVisibility(View.GONE);
                    } else {
                        btnSimple.setVisibility(View.VISIBLE);
                        spIconLike.setVisibility(View.VISIBLE);
                        txtLikeCounter.setVisibility(View.VISIBLE);
                        currentImageUrl = imageItems.get(currentPosition).imageFilePath;
                        // Looks the favorite up by the entry's image file path, the same key
                        // likeOnClick removes by for this type.
                        updateLikeStateAt(currentPosition);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Setup for the first page, which the listener never reports.
            currentImageUrl = imageItems.get(currentPosition).imageFilePath;
            updateLikeStateAt(currentPosition);
        } else if (1 == imageType) {
            // Type 1 pages over categoryImages, taken from WallpaperItemHolder, not from the
            // bundle list.
            insertCategoryAdPlaceholders();
            categoryImageAdapter = new ImagePagerAdapter(getChildFragmentManager(), categoryImages);
            vpSlidingImage.setAdapter(categoryImageAdapter);
            vpSlidingImage.setCurrentItem(currentPosition);
            // The like total is shown as the string kept on the list entry; likeOnClick doesn't
            // change it.
            txtLikeCounter.setText(categoryImages.get(currentPosition).getWallpaperImageTotalLikes());
            txtLikeCounter.setVisibility(View.VISIBLE);
            vpSlidingImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    // A wallpaper id of -1 marks a placeholder from insertCategoryAdPlaceholders.
                    if (categoryImages.get(currentPosition).getWallpaperId() == -1) {
                        btnSimple.setVisibility(View.GONE);
                        spIconLike.setVisibility(View.INVISIBLE);
                        txtLikeCounter.setVisibility(View.GONE);
                    } else {
                        btnSimple.setVisibility(View.VISIBLE);
                        spIconLike.setVisibility(View.VISIBLE);
                        txtLikeCounter.setVisibility(View.VISIBLE);
                        currentImageUrl = categoryImages.get(currentPosition).getWallpaperImage();
                        txtLikeCounter.setText(categoryImages.get(currentPosition).getWallpaperImageTotalLikes());
                        // Type 1 favorites are matched by category and wallpaper id, the same keys
                        // removeFavoriteByWallpaperId uses.
                        updateLikeState(categoryId, categoryImages.get(currentPosition).getWallpaperId());
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // First page setup, for the same reason as in the type 0 branch.
            currentImageUrl = categoryImages.get(currentPosition).getWallpaperImage();
            updateLikeState(categoryId, categoryImages.get(currentPosition).getWallpaperId());
        } else {
            // Pages over imageItems like type 0, but sets the like icon from likedItem without a
            // lookup.
            insertAdPlaceholders();
            imageItemAdapter = new ItemPagerAdapter(getChildFragmentManager(), imageItems);
            vpSlidingImage.setAdapter(imageItemAdapter);
            vpSlidingImage.setCurrentItem(currentPosition);
            vpSlidingImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    if (imageItems.get(currentPosition).id == -1) {
                        btnSimple.setVisibility(View.GONE);
                        spIconLike.setVisibility(View.INVISIBLE);
                        txtLikeCounter.setVisibility(View.GONE);
                    } else {
                        btnSimple.setVisibility(View.VISIBLE);
                        spIconLike.setVisibility(View.VISIBLE);
                        txtLikeCounter.setVisibility(View.VISIBLE);
                        currentImageUrl = imageItems.get(currentPosition).imageFilePath;
                        spIconLike.setChecked(likedItem != null);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            currentImageUrl = imageItems.get(currentPosition).imageFilePath;
            // update the state of image whether it is liked or not
            if (likedItem != null) spIconLike.setChecked(true);
            else spIconLike.setChecked(false);
            spIconLike.playAnimation();
        }

        // The dialog opens first, and its preview shows currentImageUrl. The load callbacks or
        // messageHandler close it.
        btnSimple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // messageHandler later resets the decor view's system UI flags after the file step
                // finishes.
                if (ImageGalleryFragment.getInstance() != null) {
                    getActivity().getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                            , WindowManager.LayoutParams.FLAG_FULLSCREEN
                    );
                }
                // Type 0 starts its load from ImageDownloadThread, and type 1 submits the Glide
                // request straight from this click.
                if (imageType == 0) {
                    ImageDownloadThread imageDownloadThread = new ImageDownloadThread();
                    imageDownloadThread.start();
                } else if (1 == imageType) {
                    // Re-read from the current entry so the load matches the page on screen when
                    // the button was tapped.
                    currentImageUrl = categoryImages.get(currentPosition).getWallpaperImage();
                    // submit() loads into a future target instead of a view; all the work happens
                    // in the listener.
                    Glide.with(homeActivity)
                            .asBitmap()
                            .load(currentImageUrl)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // A failed load closes the dialog with no toast. Returning
                                    // false leaves Glide's own failure handling in place.
                                    dismissProgressDialog();
                                    Glide.with(homeActivity).clear(target);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    final Bitmap bitmap = Bitmap.createBitmap(resource);
                                    // Reports the set action to the server with the category, the
                                    // wallpaper id and the device details from DeviceInfo.
                                    Call<SetWallpaperResponse> callUpdates = wallpaperApi.setWallpaper(getHashKey(homeActivity),
                                            "setAsWallpaper",
                                            categoryId,
                                            categoryImages.get(currentPosition).getWallpaperId(),
                                            getCountry(homeActivity),
                                            getAndroidId(homeActivity),
                                            getBrand(),
                                            getModel(),
                                            getOsVersion(),
                                            getMacAddress(),
                                            "0");
                                    // Retrofit on Android delivers these callbacks on the main
                                    // thread, after the bitmap has already been saved below.
                                    callUpdates.enqueue(new Callback<SetWallpaperResponse>() {
                                        @Override
                                        public void onResponse(Call<SetWallpaperResponse> call, Response<SetWallpaperResponse> response) {
                                            logCall(activityClass, call);
                                            // An HTTP error status brings no body: the call failed.
                                            if (response.body() == null) {
                                                onFailure(call, new HttpException(response));
                                                return;
                                            }
                                            final int wallId = categoryImages.get(currentPosition).getWallpaperId();
                                            // The id plus a trailing space is used as the image
                                            // name; for example, id 42 gives "42 ".
                                            final String imageName = categoryImages.get(currentPosition).getWallpaperId() + " ";
                                            final String wallpaperThumb = categoryImages.get(currentPosition).getWallpaperImageThumb();
                                            final String wallpaperImage = categoryImages.get(currentPosition).getWallpaperImage();
                                            // Status 1 records the wallpaper in recents; any other
                                            // status shows the server's message instead.
                                            if (response.body().getStatus() == 1) {
                                                // A non-null response sends saveWallpaperHistory
                                                // into its first branch.
                                                saveWallpaperHistory(imageName, wallpaperThumb, wallpaperImage, wallId, response);
                                            } else {
                                                Toast.makeText(homeActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<SetWallpaperResponse> call, Throwable t) {
                                            logCallFailure(activityClass, call, t);
                                            Toast.makeText(homeActivity, ImageViewPagerFragment.this.getString(R.string.con_msg_error), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // The dialog closes and the file is written without waiting
                                    // for the server reply. saveBitmap then has messageHandler
                                    // open the chooser.
                                    dismissProgressDialog();
                                    saveBitmap(bitmap);
                                    return false;
                                }
                            })
                            .submit();
                }
            }
        });

        // Applies the shared press effect to the set button and the like icon.
        ViewUtils.applyClickEffect(btnSimple);
        ViewUtils.applyClickEffect(spIconLike);

        // Interstitial
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Same stored counter and rule as in onActivityResult: at 2 or more an ad load starts and
        // the counter resets to 1, otherwise it goes up by one.
        if (PreferenceHelper.getInt(getActivity(), "InterstitialCOunt", 0) >= 2) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            PreferenceHelper.saveInt(getActivity(), "InterstitialCOunt", 1);
        } else {
            PreferenceHelper.saveInt(getActivity(), "InterstitialCOunt", (PreferenceHelper.getInt(getActivity(), "InterstitialCOunt", 0) + 1));
        }
    }

    /**
     * Back is handled by MainHomeFragment through its static getInstance.
     */
    @OnClick(R.id.imgBack)
    void backOnClick() {
        MainHomeFragment.getInstance().handleBackPress();
    }

    /**
     * Toggles the current page's favorite based on the icon's checked state. Only types 0 and 1
     * are handled here.
     */
    @OnClick(R.id.spIconLike)
    void likeOnClick() {
        if (imageType == 0) {
            // Type 0 changes only the local favorites table; no server call is made.
            final int wallId = imageItems.get(currentPosition).id;
            final String imageName = imageItems.get(currentPosition).imageName;
            final String thumbFilePath = imageItems.get(currentPosition).imageThumbFilePath;
            final String wallpaperImage = imageItems.get(currentPosition).imageFilePath;
            if (!spIconLike.isChecked()) {
                spIconLike.setChecked(true);
                spIconLike.playAnimation();
                // The row stores the fragment's categoryId, which is 0 for fragments built by
                // newInstance.
                likedItem = new FavoritesTable(imageName, thumbFilePath, wallpaperImage, categoryId, wallId);
                addFavorite(likedItem);
            } else {
                spIconLike.setChecked(false);
                spIconLike.playAnimation();
                // Removes by image path, the same key updateLikeStateAt looks up.
                removeFavoriteByImagePath(wallpaperImage);
            }
            getAllFavorites();
        } else if (1 == imageType) {
            final int wallId = categoryImages.get(currentPosition).getWallpaperId();
            // For category entries the full image URL is stored as the image name.
            final String imageName = categoryImages.get(currentPosition).getWallpaperImage();
            final String thumbFilePath = categoryImages.get(currentPosition).getWallpaperImageThumb();
            final String wallpaperImage = categoryImages.get(currentPosition).getWallpaperImage();
            // The icon and the local favorites table change before the call is enqueued. A failure
            // only shows a toast and leaves the local change in place.
            if (!spIconLike.isChecked()) {
                // Sends 1 when the icon goes from unchecked to checked; the branch below sends 0
                // when it goes back.
                Call<Object> call = this.wallpaperApi.updateWallpaperState(getHashKey(homeActivity),
                        "likeWallpaper",
                        categoryId,
                        wallId,
                        1,
                        getCountry(homeActivity),
                        getAndroidId(homeActivity),
                        getBrand(),
                        getModel(),
                        getOsVersion(),
                        getMacAddress(),
                        "0");
                spIconLike.setChecked(true);
                spIconLike.playAnimation();
                likedItem = new FavoritesTable(imageName, thumbFilePath, wallpaperImage, categoryId, wallId);
                addFavorite(likedItem);
                getAllFavorites();
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        logCall(activityClass, call);
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        logCallFailure(activityClass, call, t);
                        Toast.makeText(homeActivity, ImageViewPagerFragment.this.getString(R.string.con_msg_error), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Call<Object> call = this.wallpaperApi.updateWallpaperState(getHashKey(homeActivity),
                        "likeWallpaper",
                        categoryId,
                        wallId,
                        0,
                        getCountry(homeActivity),
                        getAndroidId(homeActivity),
                        getBrand(),
                        getModel(),
                        getOsVersion(),
                        getMacAddress(),
                        "0");
                spIconLike.setChecked(false);
                spIconLike.playAnimation();
                // Removes by category and wallpaper id, the keys updateLikeState looks up.
                removeFavoriteByWallpaperId(categoryId, wallId);
                getAllFavorites();
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        logCall(activityClass, call);
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        logCallFailure(activityClass, call, t);
                        Toast.makeText(homeActivity, ImageViewPagerFragment.this.getString(R.string.con_msg_error), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    /**
     * Inserts an ad placeholder item at every seventh position when native ads are available
     * and the list holds at least seven items.
     */
    private void insertAdPlaceholders() {
        // Example: 15 items, at least one native ad, currentPosition 10. The first insert at 6
        // shifts the position to 11 and grows the list to 16. The second goes in at 13, after the
        // position, giving 17 items, and the loop stops at 20.
        if (HomeActivity.nativeAds.size() > 0 && imageItems.size() >= 7) {
            int count = 0;
            // The bound uses the growing size, so placeholders land at 6, 13, 20 and so on, six
            // wallpapers apart. Each one has at least one item after it, never sitting at the end.
            for (int i = 6; i < imageItems.size(); i += 7) {
                // The ad index starts over after the last ad. With three native ads the
                // placeholders carry 0, 1, 2, 0…, and with one ad every placeholder carries 0.
                if (count == HomeActivity.nativeAds.size()) {
                    count = 0;
                }
                // The >= means a start item sitting at the insert index moves along with its
                // wallpaper, instead of the pager opening on the ad.
                if (currentPosition >= i) {
                    currentPosition += 1;
                }
                // An id of -1 is what the page listener checks; the ad index goes in as a string.
                WallpaperItem adPlaceholder = new WallpaperItem(-1, "", "", count + "");
                imageItems.add(i, adPlaceholder);
                count++;
            }
        }
    }

    /**
     * Same layout rule as insertAdPlaceholders, applied to the category list. The ad index is
     * stored as the wallpaper image string and the id is -1.
     */
    private void insertCategoryAdPlaceholders() {
        if (HomeActivity.nativeAds.size() > 0 && categoryImages.size() >= 7) {
            int count = 0;
            for (int i = 6; i < categoryImages.size(); i += 7) {
                if (count == HomeActivity.nativeAds.size()) {
                    count = 0;
                }
                // Shifts the start position just as insertAdPlaceholders does, keeping the tapped
                // wallpaper first.
                if (currentPosition >= i) {
                    currentPosition += 1;
                }
                WallpaperData adPlaceholder = new WallpaperData();
                adPlaceholder.setWallpaperId(-1);
                adPlaceholder.setWallpaperImage(count + "");
                adPlaceholder.setWallpaperImageThumb("");
                adPlaceholder.setWallpaperImageTotalLikes("");
                categoryImages.add(i, adPlaceholder);
                count++;
            }
        }
    }

    /**
     * Replaces likedItem even when the lookup finds nothing, so the icon is unchecked for pages
     * that aren't favorites.
     */
    private void updateLikeState(int categoryId, int wallpaperId) {
        likedItem = findFavoriteByWallpaperId(categoryId, wallpaperId);
        spIconLike.setChecked(likedItem != null);
    }

    /**
     * Reads imageItems, so it only fits the type 0 list.
     */
    private void updateLikeStateAt(int position) {
        likedItem = findFavoriteByImagePath(imageItems.get(position).imageFilePath);
        spIconLike.setChecked(likedItem != null);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. Worker
     * and Glide callbacks post here so the dialog, the toast and startActivityForResult run on
     * that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                // The code is kept in the data bundle under "what", not in Message.what. A bundle
                // without that key reads as 0 and is taken as success.
                int msgCode = msg.getData().getInt("what");
                if (msgCode == 0) {
                    // The same fixed file saveBitmap just wrote.
                    File sdcard = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
                    File file = new File(sdcard, "image.jpg");
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException, which the catch below prints.
                    Uri outputFileUri = FileProvider.getUriForFile(homeActivity,
                            "com.pelrebex.wallpaper.premium.hd.fileprovider",
                            file);

                    if (outputFileUri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // From Android N on, the content URI is passed. Earlier versions get a
                        // file URI, though its MIME type still comes from the content URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            shareIntent.setDataAndType(outputFileUri, homeActivity.getContentResolver().getType(outputFileUri));
                        } else {
                            shareIntent.setDataAndType(Uri.fromFile(file), homeActivity.getContentResolver().getType(outputFileUri));
                        }
                        shareIntent.putExtra("mimeType", "image/jpeg");
                        // Started from the fragment, so the result comes back to onActivityResult
                        // with code 107.
                        ImageViewPagerFragment.this.startActivityForResult(Intent.createChooser(shareIntent, "Set as:"), 107);
                    }

                    // Runs after the chooser is started, closing the dialog and resetting the
                    // layout flags on the decor view.
                    dismissProgressDialog();
                    homeActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    // Code 1 comes from a failed load or a failed file write.
                    Toast.makeText(homeActivity, "Loading Failed,try again", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                    homeActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                }
            } catch (Exception e) {
                // Every exception, including one from getUriForFile, is printed and not rethrown.
                e.printStackTrace();
            }
        }
    };

    /**
     * Writes the bitmap as a quality-100 JPEG to <external storage>/<app_name>/image.jpg,
     * replacing the previous file; messageHandler reads the same fixed path. Code 0 is sent
     * when the write succeeded, code 1 when it failed.
     */
    public void saveBitmap(Bitmap bitmap) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        homeActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;

        try {
            File sdcard = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            // The result of mkdirs isn't checked; a folder that can't be made shows up as the
            // IOException from FileOutputStream.
            sdcard.mkdirs();
            FileOutputStream outputFile = new FileOutputStream(sdcard + "/image.jpg");
            // Quality 100 gives the largest JPEG. A later save overwrites the same file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputFile);
            outputFile.close();
        } catch (IOException ioex) {
            ioex.printStackTrace();
            // getData creates an empty bundle when none is set, so putInt works without setData.
            Message failed = new Message();
            failed.getData().putInt("what", 1);
            messageHandler.sendMessage(failed);
            return;

        }
        // Success is sent only after the stream has closed, so the handler finds the finished
        // file.
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putInt("what", 0);
        msg.setData(b);
        messageHandler.sendMessage(msg);
    }


    /**
     * Adds a recents row for wallpaperImage with the current time, or only updates that row's time
     * if one exists. Type 1 calls it with the server response, and ImageDownloadThread calls it
     * with null.
     */
    public void saveWallpaperHistory(String imageName, String wallpaperThumb, String wallpaperImage, int wallId, Response response) {
        // get timestamp from system
        long timestamp = System.currentTimeMillis();
        // Matched by image path only, so setting the same image again refreshes the one row,
        // whatever its category.
        savedItem = findRecentByImagePath(wallpaperImage);
        if (response != null) {
            if (savedItem != null) {
                updateRecentTime(wallpaperImage, timestamp);
            } else {
                // A new row records the fragment's categoryId and the given wallId along with the
                // timestamp.
                savedItem = new RecentsTable(imageName, wallpaperThumb, wallpaperImage, categoryId, wallId, timestamp);
                addRecent(savedItem);
            }
            getAllRecents();
        } else {
            if (savedItem != null) {
                updateRecentTime(wallpaperImage, timestamp);
            } else {
                savedItem = new RecentsTable(imageName, wallpaperThumb, wallpaperImage, categoryId, wallId, timestamp);
                addRecent(savedItem);
            }
        }
        getAllRecents();
    }

    /**
     * Starts the type 0 load off the main thread; results come back to the dialog and chooser
     * through messageHandler.
     */
    class ImageDownloadThread extends Thread {

        @Override
        public void run() {
            try {
                // These values are copied to final locals before loading, so the history row
                // matches the page at tap time even if the pager moves.
                final int wallId = imageItems.get(currentPosition).id;
                final String imageName = imageItems.get(currentPosition).imageName;
                final String wallpaperThumb = imageItems.get(currentPosition).imageThumbFilePath;
                final String wallpaperImage = imageItems.get(currentPosition).imageFilePath;
                currentImageUrl = imageItems.get(currentPosition).imageFilePath;
                Glide.with(homeActivity)
                        .asBitmap()
                        .load(currentImageUrl)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Code 1: the handler closes the dialog and shows the failure toast.
                                Message msg = new Message();
                                msg.getData().putInt("what", 1);
                                messageHandler.sendMessage(msg);
                                Glide.with(homeActivity).clear(target);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // History is saved with a null response before the file is
                                // written, because type 0 has no server call.
                                saveWallpaperHistory(imageName, wallpaperThumb, wallpaperImage, wallId, null);
                                saveBitmap(resource);
                                return false;
                            }
                        })
                        .submit();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception while starting the load reports code 1, which closes the dialog
                // with a failure toast.
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putInt("what", 1);
                msg.setData(b);
                messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Opens a dialog that can't be cancelled by back or by touch, shows the current wallpaper in
     * it, and stores it for dismissProgressDialog.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(homeActivity, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // setContentView comes after show, because the dialog installs its own layout when first
        // shown and would replace this one if called earlier.
        progressDialog.setContentView(R.layout.layout_center_image_progress_bar);
        // The image view exists only after the custom layout above is set.
        AppCompatImageView imgProgress = progressDialog.findViewById(R.id.img);
        // The preview loads currentImageUrl, which the page listeners and the initial setup keep
        // pointing at the current page, at its original size.
        Glide.with(this)
                .load(currentImageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontTransform()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(imgProgress);
    }

    /**
     * Does nothing before the first showProgressDialog; after that it dismisses the newest dialog.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
