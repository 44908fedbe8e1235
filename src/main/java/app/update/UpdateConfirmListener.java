/*
 * Handles the update prompt's confirm button. It closes the prompt and starts the download,
 * opening the progress dialog only when startDownload reports a background download rather than a
 * browser hand-off.
 */
package app.update;

import android.content.DialogInterface;

public class UpdateConfirmListener implements DialogInterface.OnClickListener{
    public final AppUpdater appUpdater;

    public UpdateConfirmListener(AppUpdater appUpdater) {
        this.appUpdater = appUpdater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (appUpdater.startDownload()) {
            appUpdater.showProgressDialog();
        }
    }
}
