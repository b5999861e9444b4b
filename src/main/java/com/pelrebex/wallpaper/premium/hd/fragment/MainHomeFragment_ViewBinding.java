/*
 * Connects MainHomeFragment's bound fields and its back-area click to views in the fragment's
 * inflated layout, and disconnects them again on unbind.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.pelrebex.wallpaper.premium.hd.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
    private MainHomeFragment target;

    private View lnyBackView;

    /**
     * Each lookup requires the id to exist with the given type and fails with the quoted field
     * name otherwise. The lnyBack view is kept so unbind can detach its listener.
     */
    public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
        this.target = target;

        target.frmMainHome = Utils.findRequiredViewAsType(source, R.id.frmMainHome, "field 'frmMainHome'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lnyBack, "field 'lnyBack' and method 'backOnClick'");
        target.lnyBack = Utils.castView(view, R.id.lnyBack, "field 'lnyBack'", LinearLayout.class);
        lnyBackView = view;
        // The debouncing listener drops a click that arrives right after the previous one, so a
        // quick double tap triggers a single backOnClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backOnClick();
            }
        });
        target.bottomNavViewEx = Utils.findRequiredViewAsType(source, R.id.bottomNavViewEx, "field 'bottomNavViewEx'", BottomNavigationViewEx.class);
    }

    public void unbind() {
        MainHomeFragment target = this.target;
        // A second unbind throws. Because target is cleared first, only one call does the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmMainHome = null;
        target.toolbar = null;
        target.txtAppName = null;
        target.lnyBack = null;
        target.bottomNavViewEx = null;

        lnyBackView.setOnClickListener(null);
        lnyBackView = null;

    }
}
