/*
 * On a schema version increase, drops the push message table via MessageDatabase.rebuildTables.
 */
package app.push;

import com.lidroid.xutils.DbUtils;

public final class DbUpgradeListener implements DbUtils.DbUpgradeListener {
    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            MessageDatabase.rebuildTables(db);
        }
    }
}
