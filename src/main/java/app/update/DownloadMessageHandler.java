/*
 * Acts on download messages on the handler's looper thread: 100 installs the APK, 101 moves the
 * progress bar and 102 shows a toast with the message text.
 */
package app.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

public class DownloadMessageHandler implements Handler.Callback{
    public final AppUpdater appUpdater;

    public DownloadMessageHandler(AppUpdater appUpdater) {
        this.appUpdater = appUpdater;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                try {
                    // 私有目录下需修改保存目录和APK的权限，使其可以被安装
                    if (AppUpdater.apkPath.toLowerCase().startsWith("/data/")) {
                        File apkFile = new File(AppUpdater.apkPath);
                        if (apkFile.exists()) {
                            System.out.println("chmod dir and apk");
                            File saveDir = apkFile.getParentFile();
                            String command0 = "chmod";
                            String command1 = "755";
                            String command2 = saveDir.getAbsolutePath();
                            ProcessBuilder builder0 = new ProcessBuilder(command0, command1, command2);
                            builder0.start().waitFor();
                            String command3 = "chmod";
                            String command4 = "644";
                            String command5 = AppUpdater.apkPath;
                            ProcessBuilder builder1 = new ProcessBuilder(command3, command4, command5);
                            builder1.start().waitFor();
                        }
                    }

                    ApkUtil.installApk(appUpdater.mActivity, AppUpdater.apkPath);
                    appUpdater.dialog.dismiss();
                    // After the installer starts, a forced update kills the process. An exception
                    // anywhere in this case, chmod included, is only printed and leaves the dialog
                    // open.
                    if (appUpdater.forceUpdate) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                // Percentage is bytes written over expected size: 4,048,000 of 8,096,000 gives 0.5
                // × 100 = 50. It is skipped while fileSize is unknown (-1) or nothing has been
                // written yet.
                if (appUpdater.fileSize > 0 && appUpdater.mCurrent > 0) {
                    double d = appUpdater.mCurrent;
                    double f = appUpdater.fileSize;
                    appUpdater.mProgressBar.setProgress((int) (d / f * 100));
                }
                break;
            case 102:
                if (msg.obj != null) {
                    Toast.makeText(appUpdater.mActivity, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Returning false lets Handler go on to its own handleMessage, which does nothing for a
        // plain Handler.
        return false;
    }
}
