/*
 * Binds a wallpaper row's thumbnail image and its RelativeLayout container to
 * WallPaperAdapter.WallPaperHolder. A lookup fails with an exception naming the quoted field if
 * its ID is absent or has another type. unbind nulls the stored holder first, so a repeat call
 * returns early.
 */
package com.pelrebex.wallpaper.premium.hd.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class WallPaperAdapter$WallPaperHolder_ViewBinding implements Unbinder {
  private WallPaperAdapter.WallPaperHolder target;

  public WallPaperAdapter$WallPaperHolder_ViewBinding(WallPaperAdapter.WallPaperHolder target,
      View source) {
    this.target = target;

    target.sdvThumb = Utils.findRequiredViewAsType(source, R.id.sdvThumb, "field 'sdvThumb'", AppCompatImageView.class);
    target.relThumb = Utils.findRequiredViewAsType(source, R.id.relThumb, "field 'relThumb'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WallPaperAdapter.WallPaperHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.sdvThumb = null;
    target.relThumb = null;
  }
}
