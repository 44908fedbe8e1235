/*
 * Task submitted by startDownload that runs downloadFile on the executor thread with the stored
 * URL and the static APK path.
 */
package app.update;

public class DownloadRunnable implements Runnable {
    public final AppUpdater appUpdater;

    public DownloadRunnable(AppUpdater appUpdater) {
        this.appUpdater = appUpdater;
    }

    @Override
    public void run() {
        appUpdater.downloadFile(appUpdater.downloadUrl, AppUpdater.apkPath);
    }
}
