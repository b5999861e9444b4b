package com.pelrebex.wallpaper.premium.hd.database;

import com.pelrebex.wallpaper.premium.hd.database.table.FavoritesTableDef;
import com.pelrebex.wallpaper.premium.hd.database.table.RecentsTableDef;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The definition of the database {@link DatabaseMarker} marks, written by hand in the form DBFlow
 * generates: its name and version, and the adapters of its two tables.
 */
public final class DatabaseMarker_Database extends DatabaseDefinition {
    public DatabaseMarker_Database(DatabaseHolder holder) {
        addModelAdapter(new FavoritesTableDef(this), holder);
        addModelAdapter(new RecentsTableDef(this), holder);
    }

    @Override
    public String getDatabaseName() {
        return "DatabaseMarker";
    }

    @Override
    public int getDatabaseVersion() {
        return 1;
    }
}
