/*
 * Shows a list of settings rows in a RecyclerView, each row a title with an optional value in one
 * row layout. onCreateViewHolder and onBindViewHolder pass straight to createImageViewHolder and
 * bindViewHolder. A click anywhere on a row reaches the ItemClickListener with its position and
 * item.
 */
package com.pelrebex.wallpaper.premium.hd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrebex.wallpaper.premium.hd.R;
import com.pelrebex.wallpaper.premium.hd.data.MoreSettingItem;

import java.util.List;

public class MoreSettingAdapter extends RecyclerView.Adapter {

    private ItemClickListener clickListener;
    private List<MoreSettingItem> items;
    private Class tag = MoreSettingAdapter.class;

    public MoreSettingAdapter(List<MoreSettingItem> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    // Bind viewholder and its item in List position.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Every holder is an ImageViewHolder, because onCreateViewHolder creates no other type.
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(ImageViewHolder holder, final int position) {
        final MoreSettingItem item = items.get(position);
        holder.textViewName.setText(item.getTitle());
        // Only position 4 shows the item's value; every other row gets an empty string, which also
        // clears a value left behind by a recycled holder. Example: rows at positions 0 to 3 and 5
        // show only their title.
        holder.textViewName2.setText(position == 4 ? item.getValue() : "");
        // The whole row is clickable; position and item are captured when the row is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set later still applies; with no listener,
                // the click does nothing.
                if (clickListener != null) {
                    clickListener.onItemClick(position, item);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    //Viewholder
    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewName2)
        TextView textViewName2;
        @BindView(R.id.divider)
        View divider;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * viewType has no effect on the inflated layout.
     */
    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View viewToInflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_more_setting, parent, false);
        return new ImageViewHolder(viewToInflate);
    }

    public interface ItemClickListener {

        void onItemClick(int position, MoreSettingItem item);
    }

}
