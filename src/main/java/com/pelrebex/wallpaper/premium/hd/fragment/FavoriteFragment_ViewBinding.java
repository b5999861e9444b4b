/*
 * FavoriteFragment's ButterKnife binder looks up its three views by id in the inflated layout: the
 * list container, the RecyclerView and the placeholder. Each lookup throws if the id is missing or
 * the view has another type. unbind leaves the fields set.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
    private FavoriteFragment target;

    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        // The fields are set one after another as the constructor runs. If a later lookup throws,
        // the earlier fields stay set.
        target.lynRecyclerView = Utils.findRequiredViewAsType(source, R.id.lynRecyclerView, "field 'lynRecyclerView'", LinearLayout.class);
        target.recFavoriteThumb = Utils.findRequiredViewAsType(source, R.id.recFavoriteThumb, "field 'recFavoriteThumb'", RecyclerView.class);
        target.lynPlaceHolder = Utils.findRequiredViewAsType(source, R.id.lynPlaceHolder, "field 'lynPlaceHolder'", LinearLayout.class);
    }

    /**
     * The empty body means the fields keep their views after unbind.
     */
    @Override
    public void unbind() {

    }
}
