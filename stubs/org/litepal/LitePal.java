// Stand-in for LitePal (org.litepal.guolindev, not served here), over the platform's SQLite: one
// table per model class (see crud.ModelTable), in the database "litepal.db". Conditions are a
// where clause with ? placeholders followed by its arguments, which are bound as parameters.
// initialize(Context) must be called once (from Application.onCreate) before any other call.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelTable;

import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            // The name is fixed and no litepal.xml is read, unlike LitePal, which takes the
            // database name and version from that file.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = getDatabase();
        return db.delete(ModelTable.of(modelClass, db).getName(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the rows matching the conditions (all rows when none); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        return db.delete(ModelTable.of(modelClass, db).getName(), ModelTable.where(conditions), ModelTable.whereArgs(conditions));
    }

    /** Sets the values on the row with this id; returns the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        SQLiteDatabase db = getDatabase();
        return db.update(ModelTable.of(modelClass, db).getName(), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Sets the values on the rows matching the conditions (all rows when none); returns how many. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = getDatabase();
        return db.update(ModelTable.of(modelClass, db).getName(), values, ModelTable.where(conditions), ModelTable.whereArgs(conditions));
    }
}
