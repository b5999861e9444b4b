// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: loads
// GeneratedDatabaseHolder by name, as DBFlow does.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.LinkedHashSet;

public final class FlowManager {
    private static DatabaseHolder holder;

    /** Finds the app's databases and opens each one, creating its tables. */
    public static void init(FlowConfig config) {
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No GeneratedDatabaseHolder found", e);
        }
        for (DatabaseDefinition definition : new LinkedHashSet<>(holder.databaseDefinitionMap.values())) {
            definition.init(config.context);
        }
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return holder.databaseDefinitionMap.get(table).getModelAdapterForTable(table);
    }
}
