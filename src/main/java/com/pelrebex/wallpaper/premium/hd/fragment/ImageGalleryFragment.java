/*
 * Shows one wallpaper full screen with Glide. The image comes either from a Parcelable
 * WallpaperItem with a local path and a transition name, or from a Serializable WallpaperData with
 * a remote URL. Both factories store the item under the same "image_item" key, so onViewCreated
 * tries both reads and takes the WallpaperData branch whenever that read produces an object. The
 * fragment sets the activity window to full screen. A static instance pointer is set in onCreate
 * and cleared in onDestroy.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.Target;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperData;
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

public class ImageGalleryFragment extends Fragment {

    /**
     * Holds the latest created fragment. It is null before the first onCreate and after that
     * fragment is destroyed.
     */
    private static ImageGalleryFragment instance;
    @BindView(R.id.sdvImage)
    public AppCompatImageView sdvImage;
    private Class logTag = ImageGalleryFragment.class;
    private WallpaperItem imageItem;
    private WallpaperData serializableItem;
    private HomeActivity homeActivity;

    public static ImageGalleryFragment getInstance() {
        return instance;
    }

    /**
     * The transition name must equal the name on the source view, because a shared-element
     * transition only pairs views whose names match.
     */
    public static ImageGalleryFragment newInstance(WallpaperItem item, String transitionName) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("image_item", item);
        bundle.putString("transition_name", transitionName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This form carries no transition name, and onViewCreated builds one from the URL instead.
     */
    public static ImageGalleryFragment newInstance(WallpaperData item) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_image_gallery, container, false);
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
        AppUtils.log(logTag, "onViewCreated : Image Gallery Fragment Fragment");
        ButterKnife.bind(this, view);

        // The full-screen flag is set on the host activity's window, and nothing in this fragment
        // clears it.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The key holds either a WallpaperItem or a WallpaperData, so in practice only one of the
        // two reads returns an object.
        imageItem = getArguments().getParcelable("image_item");
        String transitionName = getArguments().getString("transition_name");

        // The try block keeps a failed cast of the serializable read from ending onViewCreated. In
        // that case the WallpaperItem branch is used.
        try {
            serializableItem = (WallpaperData) getArguments().getSerializable("image_item");
        } catch (Exception ignored) {
        }

        // SIZE_ORIGINAL loads the image at its original size
        if (serializableItem != null) {
            // A URL that does not start with "http" returns here, before a transition name is set
            // or an image is loaded, so the view stays empty.
            if (!serializableItem.getWallpaperImage().startsWith("http")) {
                return;
            }
            // View.setTransitionName exists only from API 21, so older versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The name is the URL followed by a single space, and a source view must use
                // exactly this string for the transition to pair.
                sdvImage.setTransitionName(serializableItem.getWallpaperImage() + " ");
            }
            // Original size combined with ARGB_8888 costs 4 bytes per pixel: a 1080 by 1920 image
            // takes 1080 × 1920 × 4 = 8,294,400 bytes, about 7.9 MiB.
            Glide.with(this)
                    .load(serializableItem.getWallpaperImage())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(sdvImage);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sdvImage.setTransitionName(transitionName);
            }

            // This branch needs the Parcelable WallpaperItem argument. imageFilePath is read
            // directly from that item.
            Glide.with(this)
                    .load(imageItem.imageFilePath)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(sdvImage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference would otherwise keep this fragment and its activity alive.
        if (instance == this)
            instance = null;
    }
}
