// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: an UPDATE waiting
// for its SET values.
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Where<T> set(SQLOperator... operators) {
        return new Where<>(table, "UPDATE ").append(" SET ", ",", operators);
    }
}
