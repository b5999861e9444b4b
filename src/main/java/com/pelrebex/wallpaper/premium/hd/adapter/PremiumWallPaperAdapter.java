/*
 * Shows premium wallpapers as thumbnails, loaded with Glide from each WallpaperItem's thumbnail
 * file path. onCreateViewHolder and onBindViewHolder hand off to createWallPaperViewHolder and
 * bindViewHolder, which inflate row_wall_paper and fill it. A tap on a row is passed to the
 * ItemClickListener along with the thumbnail view.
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
import com.pelrebex.wallpaper.premium.hd.data.WallpaperItem;
import com.pelrebex.wallpaper.premium.hd.utils.AppUtils;

import java.util.ArrayList;

public class PremiumWallPaperAdapter extends RecyclerView.Adapter {

    /**
     * A single cross-fade factory, built in the constructor, is reused by every thumbnail request.
     */
    DrawableCrossFadeFactory crossFadeFactory;
    private ArrayList<WallpaperItem> items;
    private ItemClickListener clickListener;
    private RequestManager glide;
    private Class tag = PremiumWallPaperAdapter.class;

    public PremiumWallPaperAdapter(ArrayList<WallpaperItem> items, RequestManager glide) {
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
        return createWallPaperViewHolder(parent, viewType);
    }

    // Bind viewholder and its item in List position.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because createWallPaperViewHolder is the only source of holders.
        WallPaperViewHolder holder = (WallPaperViewHolder) viewHolder;
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(WallPaperViewHolder holder, final int position) {
        final WallpaperItem item = items.get(position);
        AppUtils.log(tag, "Premium WallPaper Thumb Image Path : " + item.imageThumbFilePath);
        // Loads the image at its own pixel size in ARGB_8888 and fades it in. Unlike the category
        // rows, no reduced thumbnail is shown first.
        glide.load(item.imageThumbFilePath)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .into(holder.sdvThumb);
        // The transition name is a space plus the position, e.g. " 7" for position 7, so each
        // bound thumbnail gets its own name.
        ViewCompat.setTransitionName(holder.sdvThumb, " " + position);
        // The whole row takes the click, while the listener receives the inner thumbnail view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still gets clicks;
                // without one, the tap is ignored.
                if (clickListener != null) {
                    clickListener.onItemClick(position, item, holder.sdvThumb);
                }

            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    //Viewholder
    class WallPaperViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdvThumb)
        AppCompatImageView sdvThumb;
        @BindView(R.id.relThumb)
        RelativeLayout relThumb;

        WallPaperViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * viewType is ignored; every row uses row_wall_paper, the same layout WallPaperAdapter
     * inflates.
     */
    public WallPaperViewHolder createWallPaperViewHolder(ViewGroup parent, int viewType) {
        View viewToInflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_wall_paper, parent, false);
        return new WallPaperViewHolder(viewToInflate);
    }

    public interface ItemClickListener {

        void onItemClick(int position, WallpaperItem item, AppCompatImageView imageView);
    }

}
