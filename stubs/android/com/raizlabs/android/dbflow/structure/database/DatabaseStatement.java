// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a compiled
// statement, run once and then closed.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * Each execute call closes the statement, unlike DBFlow, where it stays open for reuse until close
 * is called.
 */
public class DatabaseStatement {
    private final SQLiteStatement statement;

    DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindStringOrNull(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public long executeInsert() {
        try {
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public int executeUpdateDelete() {
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
