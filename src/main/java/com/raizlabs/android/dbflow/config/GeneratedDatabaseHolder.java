package com.raizlabs.android.dbflow.config;

import com.pelrebex.wallpaper.premium.hd.database.DatabaseMarker_Database;

/**
 * Written by hand in the form DBFlow's annotation processor generates: FlowManager.init loads this
 * class by name and registers the app's databases through it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new DatabaseMarker_Database(this);
    }
}
