// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a typed column of a
// model's table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /** column = value, the value bound as an argument. */
    public SQLOperator eq(final T value) {
        return (query, args) -> {
            query.append(getQuery()).append("=?");
            args.add(value);
        };
    }

    @Override
    public String getQuery() {
        return "`" + columnName + "`";
    }
}
