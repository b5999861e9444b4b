/*
 * Holds the drawable resource ids and other values of one theme; AppUtils.setupViews reads its
 * five layer fields for the screens.
 */
package com.pelrebex.wallpaper.premium.hd.data;

/**
 * The drawables and colour of one app theme, as WallpaperCatalog.getThemes builds them.
 */
public class Theme {
    public int id;
    /**
     * setupViews sets this and the next two layers as view backgrounds, and the two row layers as
     * ImageView images.
     */
    public int toolbarLayer;
    public int backgroundLayer;
    public int bottomBarLayer;
    public int rowTopLayer;
    public int rowBottomLayer;
    public int colorRes;
    public String imagePath;

    public Theme(int id, int toolbarLayer, int backgroundLayer, int bottomBarLayer, int rowTopLayer, int rowBottomLayer, int colorRes, String imagePath) {
        this.id = id;
        this.toolbarLayer = toolbarLayer;
        this.backgroundLayer = backgroundLayer;
        this.bottomBarLayer = bottomBarLayer;
        this.rowTopLayer = rowTopLayer;
        this.rowBottomLayer = rowBottomLayer;
        this.colorRes = colorRes;
        this.imagePath = imagePath;
    }
}
