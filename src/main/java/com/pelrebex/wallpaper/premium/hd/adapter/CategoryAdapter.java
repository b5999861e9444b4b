/*
 * Drives a RecyclerView list that mixes category rows with AdMob native ads, all held in one list
 * of Objects. getItemViewType picks the type from each entry's runtime class, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills either a
 * category row through Glide or an ad view through bindNativeAd. A click on a category thumbnail
 * goes to the ItemClickListener set through setOnItemClickListener, together with the thumbnail
 * view.
 */
package com.pelrebex.wallpaper.premium.hd.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.api.response.category.CategoryData;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import java.util.ArrayList;

//Category List Adapter
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Entries are either UnifiedNativeAd or CategoryData. onBindViewHolder casts every non-ad
     * entry to CategoryData, so any other type fails there with a ClassCastException.
     */
    private ArrayList<Object> items;
    /**
     * A single cross-fade factory, built in the constructor, is reused by every thumbnail request.
     */
    DrawableCrossFadeFactory crossFadeFactory;
    private String thumbUri;
    private ItemClickListener clickListener;
    private RequestManager glide;
    private Class tag = CategoryAdapter.class;

    public CategoryAdapter(ArrayList<Object> items, Context context, RequestManager glide) {
        super();
        this.items = items;
        this.context = context;
        this.glide = glide;
        crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    }

    /**
     * Fills the asset views registered in NativeAdHolder from the ad. Headline, body and call to
     * action are always set. Icon, price, store, star rating and advertiser are each set to
     * INVISIBLE when the ad lacks them, which keeps their layout space, and shown again otherwise,
     * because a recycled view may still carry an earlier ad's visibility.
     */
    private void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);

        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Only the first image's URI is logged, and only when the ad has images.
        if (!nativeAd.getImages().isEmpty())
            Log.e("nativead", nativeAd.getImages().get(0).getUri().toString());

        // Runs after every asset view is filled, so the view is tied to this ad for the SDK's
        // click and impression handling.
        adView.setNativeAd(nativeAd);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for items [CategoryData, UnifiedNativeAd], position 1 gives type 1 and position
        // 0 gives type 0.
        if (items.get(position) instanceof UnifiedNativeAd) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                return new NativeAdHolder(v2);

            // Type 0 falls through to default, so any type other than 1 gets a category row.
            case 0:

            default:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_category, parent, false);
                return new CategoryHolder(v1);
        }

    }

    // Bind viewholder and its item in List position.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        // Uses the same type test as onCreateViewHolder, so the casts below match the holder
        // created for this position's type.
        if (viewType != 1) {
            final CategoryData data = (CategoryData) items.get(position);
            CategoryHolder holder = (CategoryHolder) viewHolder;

            //load category thumb image using Glide library.
            thumbUri = data.getCatDefaultImage();
            // thumbUri holds the default image of the row bound last and is only used for this log
            // line.
            AppUtils.log(tag, "Category Thumb Image Uri : " + thumbUri);

            Uri imageThumb = Uri.parse(data.getCatThumbImage());
            Uri imageUri = Uri.parse(data.getCatDefaultImage());

            // thumbnail(0.1f) shows a copy at a tenth of the target size while the full image
            // loads. SIZE_ORIGINAL decodes at the image's own pixel size, and ARGB_8888 keeps full
            // colour depth.
            glide.load(imageUri)
                    .thumbnail(0.1f)
                    .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(holder.sdvCategoryThumb);
            holder.txtCategoryName.setText(data.getCatName());
            holder.txtTotList.setText(String.valueOf(data.getCatTotalCount()));
            // Gives each row's thumbnail its own transition name, such as " 3" at position 3.
            ViewCompat.setTransitionName(holder.sdvCategoryThumb, " " + position);

            // Only the thumbnail takes clicks, not the whole row.
            holder.sdvCategoryThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets
                    // clicks; with none set, the click is ignored.
                    if (clickListener != null) {
                        clickListener.onItemClick(position, data, holder.sdvCategoryThumb);
                    }
                }
            });
        } else {
            UnifiedNativeAd nativeAd = (UnifiedNativeAd) items.get(position);
            NativeAdHolder nativeAdHolder = (NativeAdHolder) viewHolder;

            UnifiedNativeAdView adView = nativeAdHolder.getAdView();
            bindNativeAd(nativeAd, adView);
        }


    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }


    //Viewholder
    public class CategoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdvCategoryThumb)
        AppCompatImageView sdvCategoryThumb;
        @BindView(R.id.txtTotList)
        TextView txtTotList;
        @BindView(R.id.txtCategoryName)
        TextView txtCategoryName;
        @BindView(R.id.imgBg)
        ImageView imgBg;
        @BindView(R.id.imgBg1)
        ImageView imgBg1;

        CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, because imgBg and imgBg1 stay null until then. context
            // comes from the enclosing adapter instance.
            AppUtils.setupViews(context, null, null, null, null, imgBg, imgBg1);

        }
    }

    public interface ItemClickListener {

        void onItemClick(int position, CategoryData category, AppCompatImageView imageView);
    }


    /**
     * Holds an ad_unified layout whose asset views are registered with the UnifiedNativeAdView
     * once, when the holder is created, so each bind only has to fill them.
     */
    public class NativeAdHolder extends RecyclerView.ViewHolder {

        private UnifiedNativeAdView adView;

        NativeAdHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);

            // Associate the media view with the view object.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            // Associate the Headline views with the view object.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            // bindNativeAd casts these views to TextView, Button, ImageView and RatingBar, so the
            // layout must use those types under these IDs.
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }

        public UnifiedNativeAdView getAdView() {
            return adView;
        }

    }

}
