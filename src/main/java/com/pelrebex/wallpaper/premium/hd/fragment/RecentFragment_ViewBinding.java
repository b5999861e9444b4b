/*
 * Looks up the three views RecentFragment declares with @BindView and assigns them to its fields.
 * Each lookup throws if its id is missing or the view has another type. The layout must therefore
 * contain lynRecyclerView, recRecentThumb and lynPlaceHolder.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class RecentFragment_ViewBinding implements Unbinder {
    private RecentFragment target;

    public RecentFragment_ViewBinding(RecentFragment target, View source) {
        this.target = target;

        target.lynRecyclerView = Utils.findRequiredViewAsType(source, R.id.lynRecyclerView, "field 'lynRecyclerView'", LinearLayout.class);
        target.recRecentThumb = Utils.findRequiredViewAsType(source, R.id.recRecentThumb, "field 'recRecentThumb'", RecyclerView.class);
        target.lynPlaceHolder = Utils.findRequiredViewAsType(source, R.id.lynPlaceHolder, "field 'lynPlaceHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
