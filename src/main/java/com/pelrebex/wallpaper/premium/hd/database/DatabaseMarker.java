/*
 * An empty class with no members; it holds no state and has no behavior.
 */
package com.pelrebex.wallpaper.premium.hd.database;

public class DatabaseMarker {
}
