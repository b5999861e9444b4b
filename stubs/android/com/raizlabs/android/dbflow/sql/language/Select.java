// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a SELECT or DELETE
// waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String head;

    Select(String head) {
        this.head = head;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, head);
    }
}
