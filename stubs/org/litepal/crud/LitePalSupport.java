// Stand-in for LitePal's LitePalSupport (org.litepal.guolindev, not served here): the base class of
// models stored by LitePal, with save() and saveOrUpdate(...). See ModelTable for the mapping.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {

    /** The id of this model's row, or 0 while it is not saved. */
    transient long baseObjId;

    private boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts this model as a new row, or updates its row when it is already saved. Returns false
     * if the database refused it.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            ModelTable table = ModelTable.of(getClass(), db);
            ContentValues values = table.values(this);
            if (isSaved()) {
                db.update(table.name, values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insertOrThrow(table.name, null, values);
                table.setId(this, id);
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * With no conditions, the same as save(). Otherwise every row matching the conditions (a where
     * clause with ? placeholders, then its arguments) gets this model's values; if none matches,
     * this model is saved as a new row.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            ModelTable table = ModelTable.of(getClass(), db);
            List<?> matches = table.query(db, getClass(), conditions, 0);
            if (matches.isEmpty()) {
                return save();
            }
            db.update(table.name, table.values(this), ModelTable.where(conditions), ModelTable.whereArgs(conditions));
            if (matches.size() == 1) {
                table.setId(this, ((LitePalSupport) matches.get(0)).baseObjId);
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }
}
