// Stand-in for SparkButton (com.simp.sparkbutton), which no registry serves: an image button with
// a checked state. Its layout gives the two looks as app:sparkbutton_activeImage and
// app:sparkbutton_inActiveImage (declared in res/values/attrs_sparkbutton.xml); playAnimation
// is a short scale pop.
package com.simp.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class SparkButton extends AppCompatImageView {

    private int activeImage;
    private int inActiveImage;
    private boolean checked;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read by name so the stand-in does not depend on the app's R class.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("sparkbutton_activeImage".equals(attrs.getAttributeName(i))) {
                activeImage = attrs.getAttributeResourceValue(i, 0);
            } else if ("sparkbutton_inActiveImage".equals(attrs.getAttributeName(i))) {
                inActiveImage = attrs.getAttributeResourceValue(i, 0);
            }
        }
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        int image = checked ? activeImage : inActiveImage;
        if (image != 0) {
            setImageResource(image);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void playAnimation() {
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(300)
                .setInterpolator(new OvershootInterpolator(4f)).start();
    }
}
