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

// Model adapter mapping FavoritesTable to its SQLite table
public final class FavoritesTableDef extends ModelAdapter {
    /**
     * These column names must match the CREATE TABLE in g(), the statements in h(), i() and j(),
     * and the names in readFromCursor. A rename has to change all of them.
     */
    public static final Property<Integer> idProperty = new Property<>(FavoritesTable.class, "id");

    public static final Property<String> imageNameProperty = new Property<>(FavoritesTable.class, "imageName");

    public static final Property<String> imageThumbFilePathProperty = new Property<>(FavoritesTable.class, "imageThumbFilePath");

    public static final Property<String> imageFilePathProperty = new Property<>(FavoritesTable.class, "imageFilePath");

    public static final Property<Integer> categoryIdProperty = new Property<>(FavoritesTable.class, "categoryId");

    public static final Property<Integer> wallpaperIdProperty = new Property<>(FavoritesTable.class, "wallpaperId");

    /**
     * Same order as the columns in g() and i().
     */
    public static final IProperty[] allColumns = new IProperty[]{idProperty, imageNameProperty, imageThumbFilePathProperty, imageFilePathProperty, categoryIdProperty, wallpaperIdProperty};

    public FavoritesTableDef(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Number getIdValue(FavoritesTable favoritesTable) {
        // The id column is INTEGER PRIMARY KEY AUTOINCREMENT, and the int is boxed as Integer.
        return Integer.valueOf(favoritesTable.id);
    }

    // Creates an empty model
    @Override
    public Object a() {
        return newModel();
    }

    /**
     * Binds id at index 1 and the other five columns at 2 to 6, in the order of the insert-with-id
     * statement in i().
     */
    public final void bindIdAndValues(DatabaseStatement databaseStatement, FavoritesTable favoritesTable) {
        databaseStatement.a(1, favoritesTable.id);
        bindValuesAt(databaseStatement, favoritesTable, 1);
    }

    /**
     * startIndex is the index just before the first bound column. With 0 the values fill 1 to 5,
     * as the insert in h() needs. With 1 they fill 2 to 6, after the id.
     */
    public final void bindValuesAt(DatabaseStatement databaseStatement, FavoritesTable favoritesTable, int startIndex) {
        databaseStatement.b(startIndex + 1, favoritesTable.imageName);
        databaseStatement.b(startIndex + 2, favoritesTable.imageThumbFilePath);
        databaseStatement.b(startIndex + 3, favoritesTable.imageFilePath);
        databaseStatement.a(startIndex + 4, favoritesTable.categoryId);
        databaseStatement.a(startIndex + 5, favoritesTable.wallpaperId);
    }

    // Binds the update statement
    @Override
    public void a(DatabaseStatement databaseStatement, Object w) {
        bindUpdateStatement(databaseStatement, (FavoritesTable) w);
    }

    // Binds the column values from the given index on
    @Override
    public void a(DatabaseStatement databaseStatement, Object w, int startIndex) {
        bindValuesAt(databaseStatement, (FavoritesTable) w, startIndex);
    }

    public final void readFromCursor(FlowCursor cursor, FavoritesTable favoritesTable) {
        favoritesTable.id = cursor.b("id");
        favoritesTable.imageName = cursor.a("imageName");
        favoritesTable.imageThumbFilePath = cursor.a("imageThumbFilePath");
        favoritesTable.imageFilePath = cursor.a("imageFilePath");
        favoritesTable.categoryId = cursor.b("categoryId");
        favoritesTable.wallpaperId = cursor.b("wallpaperId");
    }

    // Fills the model from the cursor
    @Override
    public void a(FlowCursor cursor, Object w) {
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
    public void a(Object w, Number id) {
        setIdValue((FavoritesTable) w, id);
    }

    public final boolean existsInDatabase(FavoritesTable favoritesTable, DatabaseWrapper wrapper) {
        // An id of 0 or less means the row was never stored, so no query is run and the result is
        // false.
        if (favoritesTable.id > 0) {
            if (SQLite.b().a(FavoritesTable.class).a(new SQLOperator[]{getPrimaryConditionClause(favoritesTable)}).c(wrapper))
                return true;
        }
        return false;
    }

    /**
     * Matches the row on id alone.
     */
    public final OperatorGroup getPrimaryConditionClause(FavoritesTable favoritesTable) {
        OperatorGroup clause = OperatorGroup.h();
        clause.a(idProperty.a(Integer.valueOf(favoritesTable.id)));
        return clause;
    }

    // Returns the model's id
    @Override
    public Number b(Object w) {
        return getIdValue((FavoritesTable) w);
    }

    // Returns the quoted table name
    @Override
    public final String b() {
        return "`FavoritesTable`";
    }

    /**
     * Seven bindings for j(). Indexes 1 to 6 are the SET values in column order, id included, and
     * 7 is the id in the WHERE clause. Both use the same id, so an update never changes it.
     */
    public final void bindUpdateStatement(DatabaseStatement databaseStatement, FavoritesTable favoritesTable) {
        databaseStatement.a(1, favoritesTable.id);
        databaseStatement.b(2, favoritesTable.imageName);
        databaseStatement.b(3, favoritesTable.imageThumbFilePath);
        databaseStatement.b(4, favoritesTable.imageFilePath);
        databaseStatement.a(5, favoritesTable.categoryId);
        databaseStatement.a(6, favoritesTable.wallpaperId);
        databaseStatement.a(7, favoritesTable.id);
    }

    // Checks whether the model's row exists
    @Override
    public boolean b(Object w, DatabaseWrapper database) {
        return existsInDatabase((FavoritesTable) w, database);
    }

    // Binds the id and all column values
    @Override
    public void c(DatabaseStatement databaseStatement, Object w) {
        bindIdAndValues(databaseStatement, (FavoritesTable) w);
    }

    // Returns the condition matching the model's primary key
    @Override
    public OperatorGroup d(Object m) {
        return getPrimaryConditionClause((FavoritesTable) m);
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<FavoritesTable> f() {
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    @Override
    public final String g() {
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row.
        return "CREATE TABLE IF NOT EXISTS `FavoritesTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageName` TEXT, `imageThumbFilePath` TEXT, `imageFilePath` TEXT, `categoryId` INTEGER, `wallpaperId` INTEGER)";
    }

    @Override
    public final String h() {
        // id is left out so SQLite assigns it. Binding the five placeholders with bindValuesAt
        // needs startIndex 0.
        return "INSERT INTO `FavoritesTable`(`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallpaperId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String i() {
        // Six placeholders, in the order bindIdAndValues binds them.
        return "INSERT INTO `FavoritesTable`(`id`,`imageName`,`imageThumbFilePath`,`imageFilePath`,`categoryId`,`wallpaperId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String j() {
        return "UPDATE `FavoritesTable` SET `id`=?,`imageName`=?,`imageThumbFilePath`=?,`imageFilePath`=?,`categoryId`=?,`wallpaperId`=? WHERE `id`=?";
    }

    @Override
    public final Class<FavoritesTable> l() {
        return FavoritesTable.class;
    }

    public final FavoritesTable newModel() {
        return new FavoritesTable();
    }
}
