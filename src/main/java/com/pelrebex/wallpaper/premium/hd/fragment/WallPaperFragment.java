/*
 * Lists the wallpapers of one category, passed in as a serialized CategoryData. onCreate reads the
 * arguments and starts the server request, so the reply can be on its way before onViewCreated
 * builds the adapter over the same wallPapers list. A successful reply refills that list and the
 * shared WallpaperItemHolder.items, then refreshes the adapter. Tapping a thumbnail opens
 * ImageViewPagerFragment on the loaded list. The back control passes navigation to
 * MainHomeFragment.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.adapter.WallPaperAdapter;
import com.pelrebex.wallpaper.premium.hd.api.service.WallpaperService;
import com.pelrebex.wallpaper.premium.hd.api.WallpaperApi;
import com.pelrebex.wallpaper.premium.hd.api.response.category.CategoryData;
import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperData;
import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperResponse;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;
import com.pelrebex.wallpaper.premium.hd.utils.DeviceInfo;
import com.pelrebex.wallpaper.premium.hd.utils.WallpaperItemHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.ArrayList;

public class WallPaperFragment extends Fragment {

    /**
     * Set in onCreate and returned by getInstance for other classes; it is null until the first
     * fragment of this class is created.
     */
    private static WallPaperFragment instance = null;
    /**
     * Shared with the adapter, which reads it directly; the callback clears and refills it in
     * place rather than replacing it, so the adapter keeps seeing the same list.
     */
    ArrayList<WallpaperData> wallPapers = new ArrayList<>();
    @BindView(R.id.frmWallPaper)
    FrameLayout frmWallPaper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtAppName)
    TextView txtAppName;
    @BindView(R.id.recWallPaperThumb)
    RecyclerView recWallPaperThumb;
    @BindView(R.id.lnyBack)
    LinearLayout lnyBack;
    private HomeActivity activity;
    private WallPaperAdapter adapter;
    private ProgressDialog progressDialog;
    private ImageViewPagerFragment imageFragment;
    private CategoryData category;
    /**
     * Position passed to newInstance, read back from the arguments in onCreate.
     */
    private int itemPos = 0;
    private Class logTag = WallPaperFragment.class;
    private WallpaperService api;

    public static WallPaperFragment getInstance() {
        return instance;
    }

    /**
     * The position is stored under item_pos and the category as a Serializable under image_item,
     * and onCreate reads both back under these same keys.
     */
    public static WallPaperFragment newInstance(int position, CategoryData category) {
        WallPaperFragment fragment = new WallPaperFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("item_pos", position);
        bundle.putSerializable("image_item", category);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A new dialog is created on every call, and hideProgress dismisses only the most recent one.
     * The dialog's content is replaced with the centered progress bar layout after show().
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        progressDialog.setContentView(R.layout.layout_center_progress_bar);
    }

    /**
     * The null check covers a callback that arrives when no dialog was ever shown.
     */
    private void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Sends the category id, the device details from DeviceInfo and the fixed method name
     * getWallpapers. The call is enqueued, so Retrofit runs its callback later, after this method
     * has returned.
     */
    private void loadWallPapers() {
        showProgress();

        api.getWallpapers(DeviceInfo.getHashKey(activity),
                "getWallpapers",
                category.getCatId(),
                DeviceInfo.getCountry(activity),
                DeviceInfo.getAndroidId(activity),
                DeviceInfo.getBrand(),
                DeviceInfo.getModel(),
                DeviceInfo.getOsVersion(),
                DeviceInfo.getMacAddress(),
                "0")
                .enqueue(new Callback<WallpaperResponse>() {
                    @Override
                    public void onResponse(Call<WallpaperResponse> call,
                                  Response<WallpaperResponse> response) {
                        AppUtils.logCall(logTag, call);

                        // The dialog is dismissed before any branch, so it closes whether the
                        // reply succeeds, fails or carries an error status.
                        hideProgress();

                        // An HTTP error status brings no body: the call failed.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }

                        // Status 1 marks success; any other value shows the server's message as a
                        // toast and leaves the current list unchanged.
                        if (response.body().getStatus() == 1) {
                            wallPapers.clear();
                            wallPapers.addAll(response.body().getData());

                            // The same data goes into the static WallpaperItemHolder.items, so
                            // code outside this fragment can read the loaded wallpapers.
                            WallpaperItemHolder.items.clear();
                            WallpaperItemHolder.items.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // Even after a reply has arrived, an offline device also gets the
                        // connection error toast.
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            Toast.makeText(activity, " " + activity.getResources().getString(R.string.con_msg_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<WallpaperResponse> call, Throwable t) {
                        AppUtils.logCallFailure(logTag, call, t);

                        hideProgress();

                        // The toast appears only when the device is offline; any other failure is
                        // just logged.
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            Toast.makeText(activity, " " + activity.getResources().getString(R.string.con_msg_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_wall_paper, container, false);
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
        activity = (HomeActivity) getActivity();
        instance = this;

        // The arguments come from newInstance, and a fragment built without them throws here.
        itemPos = getArguments().getInt("item_pos");
        category = (CategoryData) getArguments().getSerializable("image_item");

        // api must be assigned before loadWallPapers uses it, which is why this line comes first.
        api = WallpaperApi.getService();

        // Starting the request in onCreate rather than onViewCreated means it is not repeated when
        // only the view is recreated.
        loadWallPapers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag, "onViewCreated : WallPaper Fragment");
        ButterKnife.bind(this, view);
        AppUtils.prepareScreen(activity);

        AppUtils.setupViews(activity, toolbar, null, frmWallPaper, null, null, null);
        assert category != null;
        txtAppName.setText(category.getCatName());

        AppUtils.setupRecyclerView(activity, recWallPaperThumb, 2);
        // The adapter wraps the wallPapers field, so wallpapers that arrived before the view
        // existed appear once it is attached.
        adapter = new WallPaperAdapter(wallPapers, Glide.with(activity));
        recWallPaperThumb.setAdapter(adapter);

        adapter.setOnItemClickListener(new WallPaperAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, WallpaperData item, AppCompatImageView thumb) {
                // The position indexes into wallPapers, the same list the adapter shows, so the
                // viewer opens on the tapped wallpaper.
                imageFragment = ImageViewPagerFragment.newCategoryInstance(position, wallPapers, 1, category.getCatId(), null);
                MainHomeFragment.getInstance().openFragmentWithTransition(WallPaperFragment.this, imageFragment, thumb, ViewCompat.getTransitionName(thumb));
            }
        });
    }

    @OnClick(R.id.lnyBack)
    void backOnClick() {
        // Back is handled by MainHomeFragment rather than by this fragment.
        MainHomeFragment.getInstance().handleBackPress();
    }

    @Override
    public void onResume(){
        super.onResume();
        AppUtils.log(logTag, "onResume");
        AppUtils.restoreScreen(activity);
        // Each resume hides the shared toolbar, since this screen shows the category name in its
        // own toolbar, and keeps the bottom navigation visible.
        MainHomeFragment.getInstance().hideToolbar();
        MainHomeFragment.getInstance().showBottomNav();
    }
}
