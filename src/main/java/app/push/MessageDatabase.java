/*
 * Lazily opens one shared xUtils database, push_record.db at version 1, and makes sure the
 * PushMessage table exists. The upgrade listener's rebuildTables only drops the table, and
 * getInstance recreates it right after creating the connection. Errors are printed and swallowed,
 * so getInstance can return null.
 */
package app.push;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

public class MessageDatabase {
    public static void rebuildTables(DbUtils db) {
        dropMessageTable(db);
    }

    public static void createMessageTable(DbUtils db) {
        if (db != null) {
            try {
                db.createTableIfNotExist(PushMessage.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public static void dropMessageTable(DbUtils db) {
        if (db != null) {
            try {
                db.dropTable(PushMessage.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared connection; it stays null if DbUtils.create throws, so the next getInstance call
     * tries again.
     */
    public static DbUtils database = null;

    public static DbUtils getInstance(Context context) {
        if (database == null) {
            try {
                DbUtils.DaoConfig config = new DbUtils.DaoConfig(context);
                config.setDbName("push_record.db");
                config.setDbVersion(1);
                config.setDbUpgradeListener(new DbUpgradeListener());
                database = DbUtils.create(config);
                // Runs after DbUtils.create, so a table dropped by an upgrade is made again here.
                createMessageTable(database);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return database;
    }
}
