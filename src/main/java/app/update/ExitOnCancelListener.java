/*
 * Handles the update prompt's cancel button. It dismisses the prompt and, for a forced update,
 * kills the app's own process; otherwise nothing is downloaded.
 */
package app.update;

import android.content.DialogInterface;

public class ExitOnCancelListener implements DialogInterface.OnClickListener{

    public final AppUpdater appUpdater;

    public ExitOnCancelListener(AppUpdater appUpdater) {
        this.appUpdater = appUpdater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (appUpdater.forceUpdate) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
