/*
 * Binds the views of a category row to the fields of CategoryAdapter.CategoryHolder and clears
 * them again. The constructor looks up each view by ID in the row's root and casts it to the
 * field's type. unbind drops the holder reference and nulls all five fields.
 */
package com.pelrebex.wallpaper.premium.hd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrebex.wallpaper.premium.hd.R;

public class CategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.CategoryHolder target;

  public CategoryAdapter$CategoryHolder_ViewBinding(CategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // If an ID is missing from the layout or its view has another type, the lookup fails with an
    // exception that names the quoted field.
    target.sdvCategoryThumb = Utils.findRequiredViewAsType(source, R.id.sdvCategoryThumb, "field 'sdvCategoryThumb'", AppCompatImageView.class);
    target.txtTotList = Utils.findRequiredViewAsType(source, R.id.txtTotList, "field 'txtTotList'", TextView.class);
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.imgBg1 = Utils.findRequiredViewAsType(source, R.id.imgBg1, "field 'imgBg1'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.CategoryHolder target = this.target;
    if (target == null) {
      return;
    }
    // Because the reference is cleared first, a second unbind call returns early.
    this.target = null;

    target.sdvCategoryThumb = null;
    target.txtTotList = null;
    target.txtCategoryName = null;
    target.imgBg = null;
    target.imgBg1 = null;
  }
}
