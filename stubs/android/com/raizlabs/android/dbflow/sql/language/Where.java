// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: one statement on a
// model's table (DBFlow's From, Set and Where in one). Values are bound as arguments; rows come
// back through the model's adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final ModelAdapter<T> adapter;
    private final StringBuilder sql;
    private final List<Object> args = new ArrayList<>();
    private String orderBy = "";

    Where(Class<T> table, String head) {
        adapter = FlowManager.getModelAdapter(table);
        sql = new StringBuilder(head).append(adapter.getTableName());
    }

    Where<T> append(String first, String between, SQLOperator... operators) {
        for (int i = 0; i < operators.length; i++) {
            sql.append(i == 0 ? first : between);
            operators[i].appendConditionToQuery(sql, args);
        }
        return this;
    }

    /** The operators are joined with AND. */
    public Where<T> where(SQLOperator... operators) {
        return append(sql.indexOf(" WHERE ") == -1 ? " WHERE " : " AND ", " AND ", operators);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy += (orderBy.isEmpty() ? " ORDER BY " : ",") + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(args.get(i));
        }
        return wrapper.rawQuery(sql + orderBy, values);
    }

    /** Empty when no row matches. */
    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(adapter.getDatabaseDefinition().getWritableDatabase())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /** Null when no row matches. */
    public T querySingle() {
        List<T> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    public void execute() {
        adapter.getDatabaseDefinition().getWritableDatabase().execSQL(sql + orderBy, args.toArray());
    }

    /** The first column of the first row (the count, after selectCountOf) is above 0. */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
