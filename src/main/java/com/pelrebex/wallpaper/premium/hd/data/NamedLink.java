/*
 * Pairs a display title with a URL, both read through getters.
 */
package com.pelrebex.wallpaper.premium.hd.data;

public class NamedLink {
  String title;
  String url;

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }
}
