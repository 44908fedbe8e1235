/*
 * Stand-in for xUtils 2's DbUtils (com.lidroid.xutils, not on Maven Central): a small ORM over
 * android.database.sqlite. One table per entity class (its name with '.' as '_'), one column per
 * non-static field; a field named "id" is the INTEGER auto-increment key. Values go as parameters.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DbUtils {

    private final SQLiteOpenHelper helper;
    /** The database being upgraded, while the upgrade listener runs. */
    private SQLiteDatabase upgrading;

    private DbUtils(final DaoConfig config) {
        helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Without a listener, an upgrade leaves every table as it was in this stub; xUtils
                // drops all tables of the database in that case.
                if (config.upgradeListener != null) {
                    upgrading = db;
                    try {
                        config.upgradeListener.onUpgrade(DbUtils.this, oldVersion, newVersion);
                    } finally {
                        upgrading = null;
                    }
                }
            }
        };
    }

    /**
     * This stub builds a new helper on each call; xUtils keeps one DbUtils per database name and
     * returns that same instance again for that name.
     */
    public static DbUtils create(DaoConfig config) {
        return new DbUtils(config);
    }

    private SQLiteDatabase db() {
        return upgrading != null ? upgrading : helper.getWritableDatabase();
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static boolean isId(Field f) {
        return f.getName().equals("id") || f.getName().equals("_id");
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table(entityType) + "\" (");
        boolean first = true;
        for (Field f : columns(entityType)) {
            sql.append(first ? "" : ", ").append('"').append(f.getName()).append("\" ");
            sql.append(isId(f) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(f.getType()));
            first = false;
        }
        sql.append(')');
        exec(sql.toString());
    }

    public void dropTable(Class<?> entityType) throws DbException {
        exec("DROP TABLE IF EXISTS \"" + table(entityType) + "\"");
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        createTableIfNotExist(entityType);
        exec("DELETE FROM \"" + table(entityType) + "\"");
    }

    public void save(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        try {
            Field idField = null;
            ContentValues values = new ContentValues();
            for (Field f : columns(entity.getClass())) {
                if (isId(f)) {
                    idField = f;
                } else {
                    put(values, f.getName(), f.get(entity));
                }
            }
            // This stub writes the new row id back into the entity's id field; in xUtils, plain
            // save leaves the id field alone and only saveBindingId sets it.
            long rowId = db().insertOrThrow(table(entity.getClass()), null, values);
            if (idField != null) {
                setValue(entity, idField, rowId);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Writes the named columns (all when none are named) of the row with the entity's id. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        createTableIfNotExist(entity.getClass());
        try {
            List<String> names = Arrays.asList(updateColumnNames == null ? new String[0] : updateColumnNames);
            Object id = null;
            ContentValues values = new ContentValues();
            for (Field f : columns(entity.getClass())) {
                if (isId(f)) {
                    id = f.get(entity);
                } else if (names.isEmpty() || names.contains(f.getName())) {
                    put(values, f.getName(), f.get(entity));
                }
            }
            if (id == null) {
                throw new IllegalStateException("no id on " + entity.getClass().getName());
            }
            db().update(table(entity.getClass()), values, "\"id\" = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        // When the table is missing, this stub creates it and returns an empty list; xUtils's
        // findAll returns null when the entity's table does not exist.
        createTableIfNotExist(selector.getEntityType());
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = db().query(table(selector.getEntityType()), null, selector.getWhere(), selector.getWhereArgs(),
                    null, null, selector.getOrderBy(), selector.getLimit());
            List<Field> fields = columns(selector.getEntityType());
            while (cursor.moveToNext()) {
                Object entity = selector.getEntityType().newInstance();
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        read(entity, f, cursor, index);
                    }
                }
                result.add((T) entity);
            }
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> all = findAll(selector.limit(1));
        return all.isEmpty() ? null : all.get(0);
    }

    private void exec(String sql) throws DbException {
        try {
            db().execSQL(sql);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static void put(ContentValues values, String name, Object v) {
        if (v == null) {
            values.putNull(name);
        } else if (v instanceof Boolean) {
            values.put(name, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            values.put(name, ((Number) v).intValue());
        } else if (v instanceof Long) {
            values.put(name, (Long) v);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(name, ((Number) v).doubleValue());
        } else {
            values.put(name, String.valueOf(v));
        }
    }

    private static void setValue(Object entity, Field f, long v) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(entity, (int) v);
        } else if (t == long.class || t == Long.class) {
            f.set(entity, v);
        } else if (t == String.class) {
            f.set(entity, String.valueOf(v));
        }
    }

    /**
     * Fields of any other type, such as byte, char or Date, keep their default value here even
     * though save and update stored them; xUtils maps such types through its column converters.
     */
    private static void read(Object entity, Field f, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(entity, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(entity, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(entity, c.getShort(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(entity, c.getInt(i) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(entity, c.getFloat(i));
        } else if (t == double.class || t == Double.class) {
            f.set(entity, c.getDouble(i));
        } else if (t == String.class) {
            f.set(entity, c.getString(i));
        }
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener upgradeListener;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDbUpgradeListener(DbUpgradeListener listener) {
            this.upgradeListener = listener;
        }
    }
}
