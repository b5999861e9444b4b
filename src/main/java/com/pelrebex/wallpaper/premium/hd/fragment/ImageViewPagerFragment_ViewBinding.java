/*
 * ImageViewPagerFragment's ButterKnife binder fills five view fields and wires two click handlers.
 * Tapping the back image calls backOnClick, and tapping the SparkButton calls likeOnClick. Both
 * views are fetched with findRequiredView and then cast, because the same view serves as both a
 * field and a listener target. DebouncingOnClickListener drops a second click that comes before
 * the first one's post has run, so a quick double tap calls the handler once.
 */
package com.pelrebex.wallpaper.premium.hd.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.simp.sparkbutton.SparkButton;
import com.pelrebex.wallpaper.premium.hd.R;

public class ImageViewPagerFragment_ViewBinding implements Unbinder {
    private ImageViewPagerFragment target;

    /**
     * These hold the two views that received click listeners in the constructor.
     */
    private View imgBackView;
    private View likeView;

    public ImageViewPagerFragment_ViewBinding(final ImageViewPagerFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no imgBack view. The message names both the field and the
        // method that depend on it.
        view = Utils.findRequiredView(source, R.id.imgBack,
                "field 'imgBack' and method 'backOnClick'");

        // castView throws if the view is not an ImageView, so the listener below is attached only
        // after the type check passes.
        target.imgBack = Utils.castView(view,
                R.id.imgBack, "field 'imgBack'", ImageView.class);

        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backOnClick();
            }
        });

        // Same pattern as the back button: the view is found, cast to SparkButton, and then given
        // the like handler.
        view = Utils.findRequiredView(source, R.id.spIconLike,
                "field 'spIconLike' and method 'likeOnClick'");

        target.spIconLike = Utils.castView(view,
                R.id.spIconLike, "field 'spIconLike'", SparkButton.class);

        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.likeOnClick();
            }
        });

        // These three views have no click handlers, so the combined find-and-cast helper is
        // enough.
        target.vpSlidingImage = Utils.findRequiredViewAsType(source, R.id.vpSlidingImage, "field 'vpSlidingImage'", ViewPager.class);
        target.btnSimple = Utils.findRequiredViewAsType(source, R.id.btnSimple, "field 'btnSimple'", Button.class);
        target.txtLikeCounter = Utils.findRequiredViewAsType(source, R.id.txtLikeCounter, "field 'txtLikeCounter'", TextView.class);
    }

    /**
     * The empty body means the fields and click listeners stay in place after unbind.
     */
    @Override
    public void unbind() {

    }
}
