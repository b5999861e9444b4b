package com.pelrebex.wallpaper.premium.hd.database.table;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

// Model adapter mapping RecentsTable to its SQLite table
public final class RecentsTableDef extends ModelAdapter {
    /**
     * These column names must match the CREATE TABLE in getCreationQuery(), the statements in
     * getInsertStatementQuery(), getCompiledStatementQuery() and getUpdateStatementQuery(), and the
     * names in readFromCursor. A rename has to change all of them.
     */
    public static final Property<Integer> idProperty = new Property<>(RecentsTable.class, "id");

    public static final Property<String> imageNameProperty = new Property<>(RecentsTable.class, "imageName");

    public static final Property<String> imageThumbFilePathProperty = new Property<>(RecentsTable.class, "imageThumbFilePath");

    public static final Property<String> imageFilePathProperty = new Property<>(RecentsTable.class, "imageFilePath");

    public static final Property<Integer> categoryIdProperty = new Property<>(RecentsTable.class, "categoryId");

    /**
     * Keeps the capital P of wallPaperId, unlike wallpaperId in FavoritesTable. A query on this
     * table must use this property.
     */
    public static final Property<Integer> wallPaperIdProperty = new Property<>(RecentsTable.class, "wallPaperId");

    public static final Property<Long> currentTimeUpdateProperty = new Property<>(RecentsTable.class, "currentTimeUpdate");

    /**
     * Same order as the columns in getCreationQuery() and getCompiledStatementQuery().
     */
    public static final IProperty[] allColumns = new IProperty[]{idProperty, imageNameProperty, imageThumbFilePathProperty, imageFilePathProperty, categoryIdProperty, wallPaperIdProperty, currentTimeUpdateProperty};

    public RecentsTableDef(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Number getIdValue(RecentsTable recentsTable) {
        return recentsTable.id;
    }

    // Creates an empty model
    @Override
    public Object newInstance() {
        return newModel();
    }

    /**
     * Binds id at index 1 and the other six columns at 2 to 7, in the order of the insert-with-id
     * statement in getCompiledStatementQuery().
     */
    public final void bindIdAndValues(DatabaseStatement databaseStatement, RecentsTable recentsTable) {
        databaseStatement.bindLong(1, recentsTable.id);
        bindValuesAt(databaseStatement, recentsTable, 1);
    }

    /**
     * startIndex is the index just before the first bound column. With 0 the values fill 1 to 6,
     * as the insert in getInsertStatementQuery() needs. With 1 they fill 2 to 7, after the id.
     */
    public final void bindValuesAt(DatabaseStatement databaseStatement, RecentsTable recentsTable, int startIndex) {
        databaseStatement.bindStringOrNull(startIndex + 1, recentsTable.imageName);
        databaseStatement.bindStringOrNull(startIndex + 2, recentsTable.imageThumbFilePath);
        databaseStatement.bindStringOrNull(startIndex + 3, recentsTable.imageFilePath);
        databaseStatement.bindLong(startIndex + 4, recentsTable.categoryId);
        databaseStatement.bindLong(startIndex + 5, recentsTable.wallPaperId);
        databaseStatement.bindLong(startIndex + 6, recentsTable.currentTimeUpdate);
    }

    // Binds the update statement
    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object w) {
        bindUpdateStatement(databaseStatement, (RecentsTable) w);
    }

    // Binds the column values from the given index on
    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object w, int startIndex) {
        bindValuesAt(databaseStatement, (RecentsTable) w, startIndex);
    }

    public final void readFromCursor(FlowCursor cursor, RecentsTable recentsTable) {
        recentsTable.id = cursor.getIntOrDefault("id");
        recentsTable.imageName = cursor.getStringOrDefault("imageName");
        recentsTable.imageThumbFilePath = cursor.getStringOrDefault("imageThumbFilePath");
        recentsTable.imageFilePath = cursor.getStringOrDefault("imageFilePath");
        recentsTable.categoryId = cursor.getIntOrDefault("categoryId");
        recentsTable.wallPaperId = cursor.getIntOrDefault("wallPaperId");
        // The time column is read into a long. A narrower read would cut off large time values.
        recentsTable.currentTimeUpdate = cursor.getLongOrDefault("currentTimeUpdate");
    }

    // Fills the model from the cursor
    @Override
    public void loadFromCursor(FlowCursor cursor, Object w) {
        readFromCursor(cursor, (RecentsTable) w);
    }

    /**
     * intValue narrows the number, so an id above Integer.MAX_VALUE would be truncated.
     */
    public final void setIdValue(RecentsTable recentsTable, Number number) {
        recentsTable.id = number.intValue();
    }

    // Stores the generated id in the model
    @Override
    public void updateAutoIncrement(Object w, Number id) {
        setIdValue((RecentsTable) w, id);
    }

    public final boolean existsInDatabase(RecentsTable recentsTable, DatabaseWrapper wrapper) {
        // An id of 0 or less means the row was never stored, so no query is run and the result is
        // false.
        if (recentsTable.id > 0) {
            if (SQLite.selectCountOf().from(RecentsTable.class).where(getPrimaryConditionClause(recentsTable)).hasData(wrapper))
                return true;
        }
        return false;
    }

    /**
     * Matches the row on id alone.
     */
    public final OperatorGroup getPrimaryConditionClause(RecentsTable recentsTable) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(recentsTable.id));
        return clause;
    }

    // Returns the model's id
    @Override
    public Number getAutoIncrementingId(Object w) {
        return getIdValue((RecentsTable) w);
    }

    // Returns the quoted table name
    @Override
    public final String getTableName() {
        return "`RecentsTable`";
    }

    /**
     * Eight bindings for getUpdateStatementQuery(). Indexes 1 to 7 are the SET values in column
     * order, id included, and 8 is the id in the WHERE clause. Both use the same id, so an update
     * never changes it.
     */
    public final void bindUpdateStatement(DatabaseStatement databaseStatement, RecentsTable recentsTable) {
        databaseStatement.bindLong(1, recentsTable.id);
        databaseStatement.bindStringOrNull(2, recentsTable.imageName);
        databaseStatement.bindStringOrNull(3, recentsTable.imageThumbFilePath);
        databaseStatement.bindStringOrNull(4, recentsTable.imageFilePath);
        databaseStatement.bindLong(5, recentsTable.categoryId);
        databaseStatement.bindLong(6, recentsTable.wallPaperId);
        databaseStatement.bindLong(7, recentsTable.currentTimeUpdate);
        databaseStatement.bindLong(8, recentsTable.id);
    }

    // Checks whether the model's row exists
    @Override
    public boolean exists(Object w, DatabaseWrapper database) {
        return existsInDatabase((RecentsTable) w, database);
    }

    // Binds the id and all column values
    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object w) {
        bindIdAndValues(databaseStatement, (RecentsTable) w);
    }

    // Returns the condition matching the model's primary key
    @Override
    public OperatorGroup getPrimaryConditionClause(Object m) {
        return getPrimaryConditionClause((RecentsTable) m);
    }

    @Override
    public final ModelSaver<RecentsTable> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCreationQuery() {
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row. currentTimeUpdate is
        // INTEGER, which holds the full long.
        return "CREATE TABLE IF NOT EXISTS `RecentsTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageName` TEXT, `imageThumbFilePath` TEXT, `imageFilePath` TEXT, `categoryId` INTEGER, `wallPaperId` INTEGER, `currentTimeUpdate` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so SQLite assigns it. Binding the six placeholders with bindValuesAt
        // needs startIndex 0.
        return "INSERT INTO `RecentsTable`(`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallPaperId`,`currentTimeUpdate`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seven placeholders, in the order bindIdAndValues binds them.
        return "INSERT INTO `RecentsTable`(`id`,`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallPaperId`,`currentTimeUpdate`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `RecentsTable` SET `id`=?,`imageName`=?,`imageThumbFilePath`=?,`imageFilePath`=?,`categoryId`=?,`wallPaperId`=?,`currentTimeUpdate`=? WHERE `id`=?";
    }

    @Override
    public final Class<RecentsTable> getModelClass() {
        return RecentsTable.class;
    }

    public final RecentsTable newModel() {
        return new RecentsTable();
    }
}
