/*
 * Displays one native ad, chosen by index from the ads HomeActivity keeps in its static nativeAds
 * list. newInstance stores that index as a string argument. onViewCreated inflates the unified ad
 * layout and registers each asset view with the UnifiedNativeAdView. It then parses the index and
 * hands the matching ad to populateAdView, which fills the assets and binds the ad. The activity
 * window is switched to fullscreen while the view is set up.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.activity.HomeActivity;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

public class NativeAdFragment extends Fragment {

    private static NativeAdFragment instance;
    private HomeActivity activity;
    private Class logTag = NativeAdFragment.class;
    private UnifiedNativeAdView adView;

    /**
     * Copies the ad's assets into the views registered on adView, so the setters in onViewCreated
     * must run first or the getters would not return these views. Headline, body and call to
     * action are always set, while each optional asset is hidden when the ad lacks it.
     */
    private void populateAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView())
                .setText(unifiedNativeAd.getHeadline());

        ((TextView) adView.getBodyView())
                .setText(unifiedNativeAd.getBody());

        ((Button) adView.getCallToActionView())
                .setText(unifiedNativeAd.getCallToAction());

        // The icon may be null
        NativeAd.Image icon = unifiedNativeAd.getIcon();

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so ads with and without
        // icons line up the same way.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        // The rating arrives as a Double, and floatValue converts it for the RatingBar, so 4.5
        // becomes 4.5f.
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Only the first image's URI is logged, and the emptiness check keeps get(0) from throwing
        // on an ad with no images.
        if (!unifiedNativeAd.getImages().isEmpty())
            Log.e("nativead", unifiedNativeAd.getImages().get(0).getUri().toString());

        // Native Ad Assigned to Ad View
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * The index travels as a string under the key nativeAd and onViewCreated parses it back, so
     * newInstance("2") shows the third entry of HomeActivity.nativeAds.
     */
    public static NativeAdFragment newInstance(String adIndex) {
        NativeAdFragment fragment = new NativeAdFragment();

        Bundle bundle = new Bundle();
        bundle.putString("nativeAd", adIndex);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.log(logTag, "onCreateView");
        return inflater.inflate(R.layout.fragment_ad_unified, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log(logTag, "onCreate");
        // The cast assumes HomeActivity hosts this fragment; any other host throws
        // ClassCastException.
        activity = (HomeActivity) getActivity();
        // Holds a static reference to the most recently created fragment of this class.
        instance = this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.log(logTag, "onViewCreated : Image Gallery Fragment Fragment");

        // Passing the same flag as value and mask turns fullscreen on without changing other
        // window flags.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adView = view.findViewById(R.id.ad_view);
        // Each asset view must be registered here before populateAdView reads it back through the
        // matching getter.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The argument is an index into the ads loaded by HomeActivity
        int adIndex = Integer.parseInt(getArguments().getString("nativeAd"));
        // A non-numeric argument makes parseInt throw NumberFormatException, and an index outside
        // nativeAds throws IndexOutOfBoundsException.
        populateAdView(HomeActivity.nativeAds.get(adIndex), adView);
    }

}
