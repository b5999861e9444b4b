/*
 * Gives every RecyclerView item the same pixel inset on all four sides.
 */
package com.pelrebex.wallpaper.premium.hd.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public GridSpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  /**
   * Converts the dimension resource to whole pixels, then passes it to the pixel constructor.
   */
  public GridSpacingItemDecoration(Context context, int spacingRes) {
    this(context.getResources().getDimensionPixelSize(spacingRes));
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Neighbouring items each add their own inset, so the gap between two cells is twice the
    // spacing; 8px gives 16px between cells and 8px at the edges.
    outRect.set(spacing, spacing, spacing, spacing);
  }
}
