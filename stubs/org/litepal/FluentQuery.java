// Stand-in for LitePal's FluentQuery (org.litepal.guolindev, not served here): a where(...) query,
// optionally limited, run by find(Class).
package org.litepal;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelTable;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;
    private int limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The matching rows as models, in id order (an ArrayList, empty when none match). */
    public <T> List<T> find(Class<T> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        return ModelTable.of(modelClass, db).query(db, modelClass, conditions, limit);
    }
}
