// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: a cursor read by
// column name (null or 0 when absent).
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {
    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int index(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String column) {
        return index(column) == -1 ? null : getString(index(column));
    }

    public int getIntOrDefault(String column) {
        return index(column) == -1 ? 0 : getInt(index(column));
    }

    public long getLongOrDefault(String column) {
        return index(column) == -1 ? 0 : getLong(index(column));
    }
}
