/*
 * Shows the category list fetched from the wallpaper API, with native ads from HomeActivity mixed
 * in, and opens a WallPaperFragment for the tapped category. onCreate starts the request, and a
 * progress dialog stays up until a response or a failure arrives. onViewCreated builds the adapter
 * over the same items list that the callback refills, so notifyDataSetChanged is enough to show
 * new data. Opening categories and showing the toolbar both go through the MainHomeFragment
 * singleton.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.adapter.CategoryAdapter;
import com.pelrebex.wallpaper.premium.hd.api.WallpaperApi;
import com.pelrebex.wallpaper.premium.hd.api.service.WallpaperService;
import com.pelrebex.wallpaper.premium.hd.api.response.category.CategoryData;
import com.pelrebex.wallpaper.premium.hd.api.response.category.CategoryResponse;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;
import com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {

    /**
     * Static reference to the latest created fragment, assigned in onCreate.
     */
    private static CategoryFragment instance;
    @BindView(R.id.recCategoryThumb)
    RecyclerView recCategoryThumb;
    private Class logTag = CategoryFragment.class;
    /**
     * Holds CategoryData entries and native ad objects side by side, so the element type is
     * Object. The adapter reads this same list instance.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private WallpaperService apiClient;
    private CategoryAdapter categoryAdapter;
    private HomeActivity homeActivity;
    private ProgressDialog progressDialog;
    private WallPaperFragment wallPaperFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppUtils.log(logTag, "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log(logTag, "onCreate");
        // The host must be a HomeActivity, or this cast throws. Every later device-info call and
        // toast uses this reference.
        homeActivity = (HomeActivity) getActivity();
        instance = this;
        apiClient = WallpaperApi.getService();
        loadCategories();
    }

    private void loadCategories() {
        showProgressDialog();

        // The request sends the action name and device identifiers gathered from DeviceInfo along
        // with the trailing "0" argument.
        Call<CategoryResponse> categoryResCall = apiClient.getCategories(
                DeviceInfo.getHashKey(homeActivity),
                "getCategories",
                DeviceInfo.getCountry(homeActivity),
                DeviceInfo.getAndroidId(homeActivity),
                DeviceInfo.getBrand(),
                DeviceInfo.getModel(),
                DeviceInfo.getOsVersion(),
                DeviceInfo.getMacAddress(),
                "0");

        categoryResCall.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                hideProgressDialog();
                AppUtils.logCall(logTag, call);

                // An HTTP error status brings no body: the call failed.
                if (response.body() == null) {
                    // Sends the error to onFailure so that one path handles the dialog, the
                    // logging and the offline toast.
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Status 1 means success. Any other status shows the server's message and leaves
                // the current list untouched.
                if (response.body().getStatus() == 1) {
                    // Clearing first means a repeat load replaces the entries instead of adding
                    // duplicates. Ads are inserted only after the new data is in place.
                    items.clear();
                    items.addAll(response.body().getData());
                    addNativeAds();
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(homeActivity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

                // This check runs whatever the status was, so an offline device still sees the
                // connection toast after a response.
                if (!AppUtils.isNetworkAvailable(homeActivity)) {
                    Toast.makeText(homeActivity, " " + homeActivity.getResources().getString(R.string.con_msg_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtils.logCallFailure(logTag, call, t);

                if (!AppUtils.isNetworkAvailable(homeActivity)) {
                    Toast.makeText(homeActivity, " " + homeActivity.getResources().getString(R.string.con_msg_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showProgressDialog() {
        // Each call creates a new dialog and overwrites the field, so hideProgressDialog only
        // reaches the latest one.
        progressDialog = new ProgressDialog(homeActivity, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // setContentView is called after show, so the dialog's default content is replaced by the
        // centred progress-bar layout.
        progressDialog.setContentView(R.layout.layout_center_progress_bar);
    }

    private void hideProgressDialog() {
        // The null check covers a hide call made before any dialog was ever created.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    // Inserts a native ad after every six categories
    private void addNativeAds() {
        Log.e("native ads size", "" + HomeActivity.nativeAds.size());
        if (HomeActivity.nativeAds.size() > 0) {
            // Below 7 entries nothing is inserted, so a list of at most six categories never ends
            // with an ad.
            if (items.size() >= 7) {
                int index = 0;
                // The step is 7 because each insert shifts the later entries by one, and the bound
                // is read again after every insert. With 13 categories, an ad goes in at 6 (size
                // 14), then at 13 (size 15), and i = 20 stops the loop. With 12 categories, the
                // loop stops after the first insert because 13 is not below 13.
                for (int i = 6; i < items.size(); i += 7) {
                    // Wraps around the ad list, so the ads repeat in turn when there are more
                    // slots than ads.
                    if (index == HomeActivity.nativeAds.size())
                        index = 0;
                    items.add(i, HomeActivity.nativeAds.get(index));
                    index++;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag, "onViewCreated : Category Fragment");
        ButterKnife.bind(this, view);

        AppUtils.setupRecyclerView(homeActivity, recCategoryThumb, 1);
        // The adapter shares the items list, so later changes to items show up after
        // notifyDataSetChanged.
        categoryAdapter = new CategoryAdapter(items, homeActivity, Glide.with(homeActivity));
        recCategoryThumb.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new CategoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, CategoryData categoryData, AppCompatImageView appCompatImageView) {
                // The adapter's position and the tapped category are handed to the new fragment.
                // The tapped image view and its transition name drive the shared-element
                // transition.
                wallPaperFragment = WallPaperFragment.newInstance(position, categoryData);
                MainHomeFragment.getInstance().openFragmentWithTransition(CategoryFragment.this,
                        wallPaperFragment,
                        appCompatImageView,
                        ViewCompat.getTransitionName(appCompatImageView));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.log(logTag, "onResume");
        // Shows the toolbar again each time this fragment comes back to the front, for example
        // after returning from WallPaperFragment.
        MainHomeFragment.getInstance().showToolbar();
    }
}
