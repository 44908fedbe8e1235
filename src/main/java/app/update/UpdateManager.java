/*
 * Entry point that sets where the APK will be saved, registers the callback and queues the version
 * check on a single background thread. saveDir, apkName and mCallback are static and overwritten
 * on every call. UpdateHandler, CheckTask and AppUpdater read them later, so the latest call's
 * values apply to any check still pending.
 */
package app.update;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 检测更新
 * 
 */
public class UpdateManager {
	public static UpdateCallback mCallback = null;
	public static String saveDir = null;
	public static String apkName = null;
	public static ExecutorService service = Executors.newSingleThreadExecutor();

	public static void checkUpdate(Activity activity, String url, boolean useXmlFormat,
								   String dir, String name, UpdateCallback callback) {
		if (!TextUtils.isEmpty(dir)) {
			saveDir = dir;
		} else {
			// Default is the app's private files folder with a trailing separator, because apkName
			// is appended directly. A custom dir likewise needs its own trailing separator.
			saveDir = activity.getFilesDir().toString() + File.separator;
		}
		if (!TextUtils.isEmpty(name)) {
			apkName = name;
		} else {
			apkName = "com.example.update.apk";
		}

		mCallback = callback;
		// onStart runs synchronously on the caller's thread, before the check is queued.
		if (mCallback != null) {
			mCallback.onStart();
		}
		UpdateHandler handler = new UpdateHandler(activity);
		service.submit(new CheckTask(url, useXmlFormat, handler));
	}

	public interface UpdateCallback {
		void onStart();

		void onVersionChecked(String msg, boolean updatable);

		void onError(String error);
	}

}
