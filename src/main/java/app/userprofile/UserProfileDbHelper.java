/*
 * Creates the single-table database NickAndHeadimg.db at version 1, keyed by userid text.
 */
package app.userprofile;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserProfileDbHelper extends SQLiteOpenHelper {


	public UserProfileDbHelper(Context context){
		super(context, "NickAndHeadimg.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// onCreate runs only when the database file does not yet exist.
		db.execSQL("CREATE TABLE NickAndHeadimg(userid text primary key,nick text, headimg text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Raising the version drops and recreates the table, discarding every stored profile.
		db.execSQL("drop table if exists NickAndHeadimg");
		db.execSQL("CREATE TABLE NickAndHeadimg(userid text primary key,nick text, headimg text)");
	}
}
