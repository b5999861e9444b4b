package com.pelrebex.wallpaper.premium.hd.database.table;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

// Model adapter mapping RecentsTable to its SQLite table
public final class RecentsTableDef extends ModelAdapter {
    /**
     * These column names must match the CREATE TABLE in g(), the statements in h(), i() and j(),
     * and the names in readFromCursor. A rename has to change all of them.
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
     * Same order as the columns in g() and i().
     */
    public static final IProperty[] allColumns = new IProperty[]{idProperty, imageNameProperty, imageThumbFilePathProperty, imageFilePathProperty, categoryIdProperty, wallPaperIdProperty, currentTimeUpdateProperty};

    public RecentsTableDef(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Number getIdValue(RecentsTable recentsTable) {
        return Integer.valueOf(recentsTable.id);
    }

    // Creates an empty model
    @Override
    public Object a() {
        return newModel();
    }

    /**
     * Binds id at index 1 and the other six columns at 2 to 7, in the order of the insert-with-id
     * statement in i().
     */
    public final void bindIdAndValues(DatabaseStatement databaseStatement, RecentsTable recentsTable) {
        databaseStatement.a(1, recentsTable.id);
        bindValuesAt(databaseStatement, recentsTable, 1);
    }

    /**
     * startIndex is the index just before the first bound column. With 0 the values fill 1 to 6,
     * as the insert in h() needs. With 1 they fill 2 to 7, after the id.
     */
    public final void bindValuesAt(DatabaseStatement databaseStatement, RecentsTable recentsTable, int startIndex) {
        databaseStatement.b(startIndex + 1, recentsTable.imageName);
        databaseStatement.b(startIndex + 2, recentsTable.imageThumbFilePath);
        databaseStatement.b(startIndex + 3, recentsTable.imageFilePath);
        databaseStatement.a(startIndex + 4, recentsTable.categoryId);
        databaseStatement.a(startIndex + 5, recentsTable.wallPaperId);
        databaseStatement.a(startIndex + 6, recentsTable.currentTimeUpdate);
    }

    // Binds the update statement
    @Override
    public void a(DatabaseStatement databaseStatement, Object w) {
        bindUpdateStatement(databaseStatement, (RecentsTable) w);
    }

    // Binds the column values from the given index on
    @Override
    public void a(DatabaseStatement databaseStatement, Object w, int startIndex) {
        bindValuesAt(databaseStatement, (RecentsTable) w, startIndex);
    }

    public final void readFromCursor(FlowCursor cursor, RecentsTable recentsTable) {
        recentsTable.id = cursor.b("id");
        recentsTable.imageName = cursor.a("imageName");
        recentsTable.imageThumbFilePath = cursor.a("imageThumbFilePath");
        recentsTable.imageFilePath = cursor.a("imageFilePath");
        recentsTable.categoryId = cursor.b("categoryId");
        recentsTable.wallPaperId = cursor.b("wallPaperId");
        // The time column is read into a long. A narrower read would cut off large time values.
        recentsTable.currentTimeUpdate = cursor.c("currentTimeUpdate");
    }

    // Fills the model from the cursor
    @Override
    public void a(FlowCursor cursor, Object w) {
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
    public void a(Object w, Number id) {
        setIdValue((RecentsTable) w, id);
    }

    public final boolean existsInDatabase(RecentsTable recentsTable, DatabaseWrapper wrapper) {
        // An id of 0 or less means the row was never stored, so no query is run and the result is
        // false.
        if (recentsTable.id > 0) {
            if (SQLite.b().a(RecentsTable.class).a(new SQLOperator[]{getPrimaryConditionClause(recentsTable)}).c(wrapper))
                return true;
        }
        return false;
    }

    /**
     * Matches the row on id alone.
     */
    public final OperatorGroup getPrimaryConditionClause(RecentsTable recentsTable) {
        OperatorGroup clause = OperatorGroup.h();
        clause.a(idProperty.a(Integer.valueOf(recentsTable.id)));
        return clause;
    }

    // Returns the model's id
    @Override
    public Number b(Object w) {
        return getIdValue((RecentsTable) w);
    }

    // Returns the quoted table name
    @Override
    public final String b() {
        return "`RecentsTable`";
    }

    /**
     * Eight bindings for j(). Indexes 1 to 7 are the SET values in column order, id included, and
     * 8 is the id in the WHERE clause. Both use the same id, so an update never changes it.
     */
    public final void bindUpdateStatement(DatabaseStatement databaseStatement, RecentsTable recentsTable) {
        databaseStatement.a(1, recentsTable.id);
        databaseStatement.b(2, recentsTable.imageName);
        databaseStatement.b(3, recentsTable.imageThumbFilePath);
        databaseStatement.b(4, recentsTable.imageFilePath);
        databaseStatement.a(5, recentsTable.categoryId);
        databaseStatement.a(6, recentsTable.wallPaperId);
        databaseStatement.a(7, recentsTable.currentTimeUpdate);
        databaseStatement.a(8, recentsTable.id);
    }

    // Checks whether the model's row exists
    @Override
    public boolean b(Object w, DatabaseWrapper database) {
        return existsInDatabase((RecentsTable) w, database);
    }

    // Binds the id and all column values
    @Override
    public void c(DatabaseStatement databaseStatement, Object w) {
        bindIdAndValues(databaseStatement, (RecentsTable) w);
    }

    // Returns the condition matching the model's primary key
    @Override
    public OperatorGroup d(Object m) {
        return getPrimaryConditionClause((RecentsTable) m);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<RecentsTable> f() {
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    @Override
    public final String g() {
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row. currentTimeUpdate is
        // INTEGER, which holds the full long.
        return "CREATE TABLE IF NOT EXISTS `RecentsTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageName` TEXT, `imageThumbFilePath` TEXT, `imageFilePath` TEXT, `categoryId` INTEGER, `wallPaperId` INTEGER, `currentTimeUpdate` INTEGER)";
    }

    @Override
    public final String h() {
        // id is left out so SQLite assigns it. Binding the six placeholders with bindValuesAt
        // needs startIndex 0.
        return "INSERT INTO `RecentsTable`(`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallPaperId`,`currentTimeUpdate`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String i() {
        // Seven placeholders, in the order bindIdAndValues binds them.
        return "INSERT INTO `RecentsTable`(`id`,`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallPaperId`,`currentTimeUpdate`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String j() {
        return "UPDATE `RecentsTable` SET `id`=?,`imageName`=?,`imageThumbFilePath`=?,`imageFilePath`=?,`categoryId`=?,`wallPaperId`=?,`currentTimeUpdate`=? WHERE `id`=?";
    }

    @Override
    public final Class<RecentsTable> l() {
        return RecentsTable.class;
    }

    public final RecentsTable newModel() {
        return new RecentsTable();
    }
}
