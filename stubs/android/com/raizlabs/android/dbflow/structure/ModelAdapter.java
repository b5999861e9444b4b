// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: maps one model class
// to its table. The abstract members keep the short names the app's adapters override; the comments
// give DBFlow's names.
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
            modelSaver = f();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver.save(model);
    }

    /** createSingleModelSaver */
    public ModelSaver<T> f() {
        return new ModelSaver<>();
    }

    public abstract T a(); // newInstance
    public abstract void a(DatabaseStatement statement, T model); // bindToUpdateStatement
    public abstract void a(DatabaseStatement statement, T model, int startIndex); // bindToInsertValues
    public abstract void a(FlowCursor cursor, T model); // loadFromCursor
    public abstract void a(T model, Number id); // updateAutoIncrement
    public abstract Number b(T model); // getAutoIncrementingId
    public abstract String b(); // getTableName
    public abstract boolean b(T model, DatabaseWrapper wrapper); // exists
    public abstract void c(DatabaseStatement statement, T model); // bindToStatement
    public abstract OperatorGroup d(T model); // getPrimaryConditionClause
    public abstract String g(); // getCreationQuery
    public abstract String h(); // getInsertStatementQuery (without the id)
    public abstract String i(); // getCompiledStatementQuery (with the id)
    public abstract String j(); // getUpdateStatementQuery
    public abstract Class<T> l(); // getModelClass
}
