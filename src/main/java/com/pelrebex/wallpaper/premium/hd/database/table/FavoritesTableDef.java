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

// Model adapter mapping FavoritesTable to its SQLite table
public final class FavoritesTableDef extends ModelAdapter {
    /**
     * These column names must match the CREATE TABLE in getCreationQuery(), the statements in
     * getInsertStatementQuery(), getCompiledStatementQuery() and getUpdateStatementQuery(), and the
     * names in readFromCursor. A rename has to change all of them.
     */
    public static final Property<Integer> idProperty = new Property<>(FavoritesTable.class, "id");

    public static final Property<String> imageNameProperty = new Property<>(FavoritesTable.class, "imageName");

    public static final Property<String> imageThumbFilePathProperty = new Property<>(FavoritesTable.class, "imageThumbFilePath");

    public static final Property<String> imageFilePathProperty = new Property<>(FavoritesTable.class, "imageFilePath");

    public static final Property<Integer> categoryIdProperty = new Property<>(FavoritesTable.class, "categoryId");

    public static final Property<Integer> wallpaperIdProperty = new Property<>(FavoritesTable.class, "wallpaperId");

    /**
     * Same order as the columns in getCreationQuery() and getCompiledStatementQuery().
     */
    public static final IProperty[] allColumns = new IProperty[]{idProperty, imageNameProperty, imageThumbFilePathProperty, imageFilePathProperty, categoryIdProperty, wallpaperIdProperty};

    public FavoritesTableDef(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Number getIdValue(FavoritesTable favoritesTable) {
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT, and the int is boxed as Integer.
        return favoritesTable.id;
    }

    // Creates an empty model
    @Override
    public Object newInstance() {
        return newModel();
    }

    /**
     * Binds id at index 1 and the other five columns at 2 to 6, in the order of the insert-with-id
     * statement in getCompiledStatementQuery().
     */
    public final void bindIdAndValues(DatabaseStatement databaseStatement, FavoritesTable favoritesTable) {
        databaseStatement.bindLong(1, favoritesTable.id);
        bindValuesAt(databaseStatement, favoritesTable, 1);
    }

    /**
     * startIndex is the index just before the first bound column. With 0 the values fill 1 to 5,
     * as the insert in getInsertStatementQuery() needs. With 1 they fill 2 to 6, after the id.
     */
    public final void bindValuesAt(DatabaseStatement databaseStatement, FavoritesTable favoritesTable, int startIndex) {
        databaseStatement.bindStringOrNull(startIndex + 1, favoritesTable.imageName);
        databaseStatement.bindStringOrNull(startIndex + 2, favoritesTable.imageThumbFilePath);
        databaseStatement.bindStringOrNull(startIndex + 3, favoritesTable.imageFilePath);
        databaseStatement.bindLong(startIndex + 4, favoritesTable.categoryId);
        databaseStatement.bindLong(startIndex + 5, favoritesTable.wallpaperId);
    }

    // Binds the update statement
    @Override
    public void bindToUpdateStatement(DatabaseStatement databaseStatement, Object w) {
        bindUpdateStatement(databaseStatement, (FavoritesTable) w);
    }

    // Binds the column values from the given index on
    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Object w, int startIndex) {
        bindValuesAt(databaseStatement, (FavoritesTable) w, startIndex);
    }

    public final void readFromCursor(FlowCursor cursor, FavoritesTable favoritesTable) {
        favoritesTable.id = cursor.getIntOrDefault("id");
        favoritesTable.imageName = cursor.getStringOrDefault("imageName");
        favoritesTable.imageThumbFilePath = cursor.getStringOrDefault("imageThumbFilePath");
        favoritesTable.imageFilePath = cursor.getStringOrDefault("imageFilePath");
        favoritesTable.categoryId = cursor.getIntOrDefault("categoryId");
        favoritesTable.wallpaperId = cursor.getIntOrDefault("wallpaperId");
    }

    // Fills the model from the cursor
    @Override
    public void loadFromCursor(FlowCursor cursor, Object w) {
        readFromCursor(cursor, (FavoritesTable) w);
    }

    /**
     * intValue narrows the number, so an id above Integer.MAX_VALUE would be truncated.
     */
    public final void setIdValue(FavoritesTable favoritesTable, Number number) {
        favoritesTable.id = number.intValue();
    }

    // Stores the generated id in the model
    @Override
    public void updateAutoIncrement(Object w, Number id) {
        setIdValue((FavoritesTable) w, id);
    }

    public final boolean existsInDatabase(FavoritesTable favoritesTable, DatabaseWrapper wrapper) {
        // An id of 0 or less means the row was never stored, so no query is run and the result is
        // false.
        if (favoritesTable.id > 0) {
            if (SQLite.selectCountOf().from(FavoritesTable.class).where(getPrimaryConditionClause(favoritesTable)).hasData(wrapper))
                return true;
        }
        return false;
    }

    /**
     * Matches the row on id alone.
     */
    public final OperatorGroup getPrimaryConditionClause(FavoritesTable favoritesTable) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(favoritesTable.id));
        return clause;
    }

    // Returns the model's id
    @Override
    public Number getAutoIncrementingId(Object w) {
        return getIdValue((FavoritesTable) w);
    }

    // Returns the quoted table name
    @Override
    public final String getTableName() {
        return "`FavoritesTable`";
    }

    /**
     * Seven bindings for getUpdateStatementQuery(). Indexes 1 to 6 are the SET values in column
     * order, id included, and 7 is the id in the WHERE clause. Both use the same id, so an update
     * never changes it.
     */
    public final void bindUpdateStatement(DatabaseStatement databaseStatement, FavoritesTable favoritesTable) {
        databaseStatement.bindLong(1, favoritesTable.id);
        databaseStatement.bindStringOrNull(2, favoritesTable.imageName);
        databaseStatement.bindStringOrNull(3, favoritesTable.imageThumbFilePath);
        databaseStatement.bindStringOrNull(4, favoritesTable.imageFilePath);
        databaseStatement.bindLong(5, favoritesTable.categoryId);
        databaseStatement.bindLong(6, favoritesTable.wallpaperId);
        databaseStatement.bindLong(7, favoritesTable.id);
    }

    // Checks whether the model's row exists
    @Override
    public boolean exists(Object w, DatabaseWrapper database) {
        return existsInDatabase((FavoritesTable) w, database);
    }

    // Binds the id and all column values
    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Object w) {
        bindIdAndValues(databaseStatement, (FavoritesTable) w);
    }

    // Returns the condition matching the model's primary key
    @Override
    public OperatorGroup getPrimaryConditionClause(Object m) {
        return getPrimaryConditionClause((FavoritesTable) m);
    }

    @Override
    public final ModelSaver<FavoritesTable> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCreationQuery() {
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row.
        return "CREATE TABLE IF NOT EXISTS `FavoritesTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageName` TEXT, `imageThumbFilePath` TEXT, `imageFilePath` TEXT, `categoryId` INTEGER, `wallpaperId` INTEGER)";
    }

    @Override
    public final String getInsertStatementQuery() {
        // id is left out so SQLite assigns it. Binding the five placeholders with bindValuesAt
        // needs startIndex 0.
        return "INSERT INTO `FavoritesTable`(`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallpaperId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Six placeholders, in the order bindIdAndValues binds them.
        return "INSERT INTO `FavoritesTable`(`id`,`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallpaperId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `FavoritesTable` SET `id`=?,`imageName`=?,`imageThumbFilePath`=?,`imageFilePath`=?,`categoryId`=?,`wallpaperId`=? WHERE `id`=?";
    }

    @Override
    public final Class<FavoritesTable> getModelClass() {
        return FavoritesTable.class;
    }

    public final FavoritesTable newModel() {
        return new FavoritesTable();
    }
}
