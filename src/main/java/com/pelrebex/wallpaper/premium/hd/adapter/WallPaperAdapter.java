/*
 * Shows wallpapers received as WallpaperData in a RecyclerView, each row a thumbnail that Glide
 * loads from the wallpaper's thumbnail string. onCreateViewHolder and onBindViewHolder delegate to
 * createWallPaperHolder and bindViewHolder. A click on a row reaches the ItemClickListener with
 * the position, the data and the thumbnail view. The row layout and view fields match those of
 * PremiumWallPaperAdapter; only the item type and its image source differ.
 */
package com.pelrebex.wallpaper.premium.hd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.api.response.wallpaper.WallpaperData;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import java.util.ArrayList;

public class WallPaperAdapter extends RecyclerView.Adapter {

    DrawableCrossFadeFactory crossFadeFactory;
    private ArrayList<WallpaperData> items;
    /**
     * Overwritten on every bind with the row being bound, and only used for logging.
     */
    private String thumbUri;
    private ItemClickListener clickListener;
    private RequestManager glide;
    private Class tag = WallPaperAdapter.class;

    public WallPaperAdapter(ArrayList<WallpaperData> items, RequestManager glide) {
        super();
        this.items = items;
        this.glide = glide;
        crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWallPaperHolder(parent, viewType);
    }

    // Bind viewholder and its item in List position.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder comes from createWallPaperHolder, so this cast matches.
        WallPaperHolder holder = (WallPaperHolder) viewHolder;
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(WallPaperHolder holder, final int position) {
        final WallpaperData data = items.get(position);
        thumbUri = data.getWallpaperImageThumb();
        AppUtils.log(tag, "WallPaper Thumb Image Uri : " + thumbUri);

        // Decodes at the image's own size in ARGB_8888 with a cross-fade, with no reduced-size
        // thumbnail pass.
        glide.load(thumbUri)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(holder.sdvThumb);

        // For example, position 2 gets " 2", giving each bound thumbnail its own transition name.
        ViewCompat.setTransitionName(holder.sdvThumb, " " + position);
        // The row as a whole is clickable; position and data are fixed when the row is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; with no listener set, the click is dropped.
                if (clickListener != null) {
                    clickListener.onItemClick(position, data, holder.sdvThumb);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    //Viewholder
    class WallPaperHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdvThumb)
        AppCompatImageView sdvThumb;
        @BindView(R.id.relThumb)
        RelativeLayout relThumb;

        WallPaperHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * viewType is not used; all rows inflate row_wall_paper.
     */
    public WallPaperHolder createWallPaperHolder(ViewGroup parent, int viewType) {
        View viewToInflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_wall_paper, parent, false);
        return new WallPaperHolder(viewToInflate);
    }

    public interface ItemClickListener {

        void onItemClick(int position, WallpaperData item, AppCompatImageView imageView);
    }

}
