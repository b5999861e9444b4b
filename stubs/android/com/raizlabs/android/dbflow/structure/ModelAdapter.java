// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: maps one model class
// to its table.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public boolean save(T model) {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver.save(model);
    }

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    public abstract T newInstance();
    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int startIndex);
    public abstract void loadFromCursor(FlowCursor cursor, T model);
    public abstract void updateAutoIncrement(T model, Number id);
    public abstract Number getAutoIncrementingId(T model);
    public abstract String getTableName();
    public abstract boolean exists(T model, DatabaseWrapper wrapper);
    public abstract void bindToStatement(DatabaseStatement statement, T model);
    public abstract OperatorGroup getPrimaryConditionClause(T model);
    public abstract String getCreationQuery();
    /** Without the id. */
    public abstract String getInsertStatementQuery();
    /** With the id. */
    public abstract String getCompiledStatementQuery();
    public abstract String getUpdateStatementQuery();
    public abstract Class<T> getModelClass();
}
