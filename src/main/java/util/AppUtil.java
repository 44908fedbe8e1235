/*
 * Reads the app's version code and label from the PackageManager, returning 0 or "" instead of
 * throwing.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppUtil {

    /** 当前版本号, 0 if unknown. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppName(Context context) {
        try {
            // loadLabel returns the application label, or the package name when no label is set.
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
