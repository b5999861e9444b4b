// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: entry point of the
// query builder.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {
    /** No properties means all columns. */
    public static Select select(IProperty... properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() == 0 ? "" : ",").append(property.getQuery());
        }
        return new Select("SELECT " + (columns.length() == 0 ? "*" : columns) + " FROM ");
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static Select delete() {
        return new Select("DELETE FROM ");
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*) FROM ");
    }
}
