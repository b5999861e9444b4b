/*
 * ButterKnife.bind in onViewCreated uses this class to set recCategoryThumb to the RecyclerView
 * with that id in the inflated view.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView.
        target.recCategoryThumb = Utils.findRequiredViewAsType(source, R.id.recCategoryThumb, "field 'recCategoryThumb'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
