/*
 * Assigns MoreSettingFragment's frame and list fields from the inflated layout, and nulls them
 * again on unbind.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class MoreSettingFragment_ViewBinding implements Unbinder {
    private MoreSettingFragment target;

    /**
     * Either lookup fails with the quoted field name if its id is missing or refers to a view of
     * another type.
     */
    public MoreSettingFragment_ViewBinding(MoreSettingFragment target, View source) {
        this.target = target;

        target.frmMoreSetting = Utils.findRequiredViewAsType(source, R.id.frmMoreSetting, "field 'frmMoreSetting'", FrameLayout.class);
        target.recMoreSetting = Utils.findRequiredViewAsType(source, R.id.recMoreSetting, "field 'recMoreSetting'", RecyclerView.class);
    }

    public void unbind() {
        MoreSettingFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmMoreSetting = null;
        target.recMoreSetting = null;

    }
}
