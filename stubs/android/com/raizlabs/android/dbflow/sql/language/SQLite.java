// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: entry point of the
// query builder, members kept short.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    /** select: no properties means all columns. */
    public static Select a(IProperty... properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() == 0 ? "" : ",").append(property.getQuery());
        }
        return new Select("SELECT " + (columns.length() == 0 ? "*" : columns) + " FROM ");
    }

    /** update */
    public static <T> Update<T> a(Class<T> table) {
        return new Update<>(table);
    }

    /** delete */
    public static Select a() {
        return new Select("DELETE FROM ");
    }

    /** selectCountOf */
    public static Select b() {
        return new Select("SELECT COUNT(*) FROM ");
    }
}
