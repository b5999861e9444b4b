/*
 * Bundles shared-element view and name pairs, view bounds and size, a transition name and an image
 * URL into one package-private holder.
 */
package com.pelrebex.wallpaper.premium.hd.util;

import android.view.View;

import androidx.core.util.Pair;

import java.util.List;

public class TransitionInfo {
  List<Pair<View, String>> sharedElements;
  int left;
  int top;
  int right;
  int bottom;
  int width;
  int height;
  String transitionName;
  String imageUrl;
}
