// Stand-in for LitePal (org.litepal.guolindev, not served here): the table behind one model class.
// Each non-static, non-transient, non-final field of a basic type (numbers, boolean, char, String,
// java.util.Date, byte[]) declared on the class or its superclasses below LitePalSupport is a
// column named after the field. Every table has an "id INTEGER PRIMARY KEY AUTOINCREMENT" column;
// a model field named id (int or long) mirrors it.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModelTable {

    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    final String name;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;

    private ModelTable(Class<?> modelClass) {
        name = modelClass.getSimpleName();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of other types, such as another model or a list of models, are skipped,
                // so this stub stores no associations, unlike LitePal, which keeps one-to-one,
                // many-to-one and many-to-many relations through foreign key columns or join
                // tables.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || Modifier.isFinal(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                if (f.getName().equalsIgnoreCase("id") && (f.getType() == int.class || f.getType() == long.class)) {
                    idField = f;
                } else {
                    columns.add(f);
                }
            }
        }
    }

    /**
     * The table for the class, created in the database the first time it is asked for.
     */
    public static synchronized ModelTable of(Class<?> modelClass, SQLiteDatabase db) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            // Each class's table is created the first time this method is called for it in a run,
            // with CREATE TABLE IF NOT EXISTS. An existing table is never altered, so a column
            // added to the model later is missing from a database made before. LitePal instead
            // creates the tables listed in litepal.xml and upgrades them when its version number
            // rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : table.columns) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            TABLES.put(modelClass, table);
        }
        return table;
    }

    public String getName() {
        return name;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** The model's column values (without id). */
    ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : columns) {
                Object o = f.get(model);
                String key = f.getName();
                if (o == null) {
                    v.putNull(key);
                } else if (o instanceof Integer) {
                    v.put(key, (Integer) o);
                } else if (o instanceof Long) {
                    v.put(key, (Long) o);
                } else if (o instanceof Short) {
                    v.put(key, (Short) o);
                } else if (o instanceof Byte) {
                    v.put(key, (Byte) o);
                } else if (o instanceof Boolean) {
                    v.put(key, (Boolean) o ? 1 : 0);
                } else if (o instanceof Date) {
                    v.put(key, ((Date) o).getTime());
                } else if (o instanceof Float) {
                    v.put(key, (Float) o);
                } else if (o instanceof Double) {
                    v.put(key, (Double) o);
                } else if (o instanceof byte[]) {
                    v.put(key, (byte[]) o);
                } else {
                    v.put(key, o.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    /** Sets the model's id (its id field, if it has one, and its saved state). */
    void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        if (idField != null) {
            try {
                if (idField.getType() == int.class) {
                    idField.setInt(model, (int) id);
                } else {
                    idField.setLong(model, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Rows matching conditions (a where clause with ? placeholders, then its arguments; none means
     * all rows), in id order, at most limit of them when limit is positive.
     */
    public <T> List<T> query(SQLiteDatabase db, Class<T> modelClass, String[] conditions, int limit) {
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(name, null, where(conditions), whereArgs(conditions), null, null, "id",
                limit > 0 ? String.valueOf(limit) : null)) {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T model = ctor.newInstance();
                for (Field f : columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) {
                        read(c, i, f, model);
                    }
                }
                if (model instanceof LitePalSupport) {
                    setId((LitePalSupport) model, c.getLong(c.getColumnIndexOrThrow("id")));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName() + " from its table", e);
        }
        return result;
    }

    private static void read(Cursor c, int i, Field f, Object model) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(model, null);
            }
            return;
        }
        if (t == int.class || t == Integer.class) {
            f.set(model, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(model, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(model, c.getShort(i));
        } else if (t == byte.class || t == Byte.class) {
            f.set(model, (byte) c.getInt(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(model, c.getInt(i) != 0);
        } else if (t == Date.class) {
            f.set(model, new Date(c.getLong(i)));
        } else if (t == float.class || t == Float.class) {
            f.set(model, c.getFloat(i));
        } else if (t == double.class || t == Double.class) {
            f.set(model, c.getDouble(i));
        } else if (t == String.class) {
            f.set(model, c.getString(i));
        } else if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            if (!s.isEmpty()) {
                f.set(model, s.charAt(0));
            }
        } else if (t == byte[].class) {
            f.set(model, c.getBlob(i));
        }
    }

    /** The where clause of conditions, or null for all rows. */
    public static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /** The arguments bound to the ? placeholders of the where clause. */
    public static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
