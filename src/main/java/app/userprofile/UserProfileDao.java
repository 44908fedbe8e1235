/*
 * Looks up a stored nickname and avatar for a user id in the local SQLite table, opening and
 * closing the database for each call.
 */
package app.userprofile;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserProfileDao {

	public UserProfileDbHelper dbHelper;

	public UserProfileDao(Context ctx) {
		this.dbHelper = new UserProfileDbHelper(ctx);
	}

	/**
	 * 根据id 获取用户头像和昵称
	 */
	public UserProfile findProfile(String id) {
		UserProfile res = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// String.valueOf turns a null id into the text "null". The primary key allows at most one
		// row, which is read once; if there is no row, null is returned.
		Cursor cur = db.rawQuery(
				"select userid,nick,headimg from NickAndHeadimg where userid = ?",
				new String[] { String.valueOf(id) });
		if (cur.moveToNext()) {
			res = new UserProfile();
			res.setUserid(cur.getString(0));
			res.setNick(cur.getString(1));
			res.setHeadimg(cur.getString(2));
		}
		cur.close();
		db.close();
		return res;
	}

}
