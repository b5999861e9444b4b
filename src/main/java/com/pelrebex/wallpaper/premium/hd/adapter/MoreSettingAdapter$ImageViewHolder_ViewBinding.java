/*
 * Binds the title, value and divider views of a settings row to
 * MoreSettingAdapter.ImageViewHolder, and unbind clears them. A lookup fails with an exception
 * naming the quoted field when an ID is missing. The divider is taken as a plain View with no
 * cast. A second unbind returns early because the holder reference is nulled first.
 */
package com.pelrebex.wallpaper.premium.hd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class MoreSettingAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private MoreSettingAdapter.ImageViewHolder target;

  public MoreSettingAdapter$ImageViewHolder_ViewBinding(MoreSettingAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewName2 = Utils.findRequiredViewAsType(source, R.id.textViewName2, "field 'textViewName2'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    MoreSettingAdapter.ImageViewHolder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.textViewName = null;
    target.textViewName2 = null;
    target.divider = null;
  }
}
