/*
 * Wires WallPaperFragment's @BindView fields to views found in the source view and routes clicks
 * on lnyBack to backOnClick. Each lookup throws when its id is missing or the view has the wrong
 * type.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class WallPaperFragment_ViewBinding implements Unbinder {
    private WallPaperFragment target;

    /**
     * Keeps a reference to the view that received the click listener in the constructor.
     */
    private View backView;

    public WallPaperFragment_ViewBinding(WallPaperFragment target, View source) {
        this.target = target;

        target.frmWallPaper = Utils.findRequiredViewAsType(source, R.id.frmWallPaper, "field 'frmWallPaper'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", TextView.class);
        // The description names both the field and the method, so an error for a missing lnyBack
        // mentions both uses.
        View view = Utils.findRequiredView(source, R.id.lnyBack, "field 'lnyBack' and method 'backOnClick'");
        target.lnyBack = Utils.castView(view, R.id.lnyBack, "field 'lnyBack'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
        // calls backOnClick only once.
        backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backOnClick();
            }
        });
        target.recWallPaperThumb = Utils.findRequiredViewAsType(source, R.id.recWallPaperThumb, "field 'recWallPaperThumb'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
