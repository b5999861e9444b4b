package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelrebex.wallpaper.premium.hd.R;

public class RecentFragment_ViewBinding implements Unbinder {
    private RecentFragment target;

    public RecentFragment_ViewBinding(RecentFragment target, View source) {
        this.target = target;

        target.lynRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lynRecyclerView, "field 'lynRecyclerView'", LinearLayout.class);
        target.recRecentThumb = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recRecentThumb, "field 'recRecentThumb'", RecyclerView.class);
        target.lynPlaceHolder = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lynPlaceHolder, "field 'lynPlaceHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
