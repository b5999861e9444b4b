// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), which no registry
// serves: material's BottomNavigationView with the switches and per-position helpers the callers
// use, done through material's own API.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;

public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean textVisible = true;
    private boolean shifting = true;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Off: the selected label keeps the unselected label's text appearance, so selecting an item
     * no longer scales and shifts its label. Only applies when an inactive appearance is set.
     */
    public void enableAnimation(boolean enable) {
        if (!enable && getItemTextAppearanceInactive() != 0) {
            setItemTextAppearanceActive(getItemTextAppearanceInactive());
        }
    }

    /** Off: every item shows its label instead of only the selected one. */
    public void enableShiftingMode(boolean enable) {
        shifting = enable;
        applyLabelMode();
    }

    /** Off: the selected item no longer widens and pushes the others aside. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** Off: no labels, icons only, whatever the shifting mode. */
    public void setTextVisibility(boolean visible) {
        textVisible = visible;
        applyLabelMode();
    }

    private void applyLabelMode() {
        setLabelVisibilityMode(!textVisible ? LABEL_VISIBILITY_UNLABELED
                : shifting ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
    }

    /** Tints the icon of the item at position; the item views carry their menu item's id. */
    public void setIconTintList(int position, ColorStateList tint) {
        View item = findViewById(getMenu().getItem(position).getItemId());
        if (item instanceof NavigationBarItemView) {
            ((NavigationBarItemView) item).setIconTintList(tint);
        }
    }

    /** Selects the item at position as a tap would, so the selection listener runs. */
    public void setCurrentItem(int position) {
        setSelectedItemId(getMenu().getItem(position).getItemId());
    }

    public int getItemCount() {
        return getMenu().size();
    }
}
