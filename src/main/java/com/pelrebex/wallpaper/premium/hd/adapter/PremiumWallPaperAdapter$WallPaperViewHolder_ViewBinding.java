/*
 * Binds a premium wallpaper row's thumbnail image and its container layout to
 * PremiumWallPaperAdapter.WallPaperViewHolder. If a view is missing under its ID or has another
 * type, the lookup fails with an exception naming the quoted field. unbind nulls the holder
 * reference first, so repeat calls return without touching the fields.
 */
package com.pelrebex.wallpaper.premium.hd.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class PremiumWallPaperAdapter$WallPaperViewHolder_ViewBinding implements Unbinder {
  private PremiumWallPaperAdapter.WallPaperViewHolder target;

  public PremiumWallPaperAdapter$WallPaperViewHolder_ViewBinding(
      PremiumWallPaperAdapter.WallPaperViewHolder target, View source) {
    this.target = target;

    target.sdvThumb = Utils.findRequiredViewAsType(source, R.id.sdvThumb, "field 'sdvThumb'", AppCompatImageView.class);
    target.relThumb = Utils.findRequiredViewAsType(source, R.id.relThumb, "field 'relThumb'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PremiumWallPaperAdapter.WallPaperViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.sdvThumb = null;
    target.relThumb = null;
  }
}
