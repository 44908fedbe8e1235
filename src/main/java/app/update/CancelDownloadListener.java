/*
 * Handles the progress dialog's cancel button. It clears the shared downloading flag so the copy
 * loop stops, and for a forced update kills the app's own process.
 */
package app.update;

import android.content.DialogInterface;

public class CancelDownloadListener implements DialogInterface.OnClickListener{
    public final AppUpdater appUpdater;

    public CancelDownloadListener(AppUpdater appUpdater) {
        this.appUpdater = appUpdater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUpdater.setDownloading(false);
        if (appUpdater.forceUpdate) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
