/*
 * Binder used by ButterKnife.bind to assign HomeActivity's container field from the activity's
 * inflated view tree.
 */
package com.pelrebex.wallpaper.premium.hd.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a FrameLayout, so a
        // layout mismatch fails at bind time.
        target.frmMainContainer = Utils.findRequiredViewAsType(source, R.id.frmMainContainer, "field 'frmMainContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
