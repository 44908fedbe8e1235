package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import java.io.File;

import util.AppUtil;

/**
 * Local version code and hand-over of a downloaded APK to the package installer.
 */
public class ApkUtil {

	/**
	 * Request code of the "install unknown apps" settings page; MainActivity.onActivityResult installs again.
	 * An AppCompat activity takes only the lower 16 bits of a request code (0xA55E of 238942).
	 */
	public static final int REQUEST_INSTALL_PERMISSION = 0xA55E;

	public static int getVersionCode(Context context) {
		return AppUtil.getVersionCode(context);
	}

	public static void installApk(Activity activity, String path) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				&& !activity.getPackageManager().canRequestPackageInstalls()) {
			Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
					Uri.parse("package:" + activity.getPackageName()));
			activity.startActivityForResult(settings, REQUEST_INSTALL_PERMISSION);
			return;
		}
		File file = new File(path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(activity, ProviderConfig.authority, file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
