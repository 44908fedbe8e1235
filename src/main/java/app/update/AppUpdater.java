/*
 * Compares a remote version code with the installed one, shows an update prompt, and on
 * confirmation either opens a web page or downloads the APK on a single background thread.
 * applyVersionInfo must run first. It stores the activity, URL, message, target path and expected
 * size that showUpdateDialog, startDownload and downloadFile read later. Progress, completion and
 * errors leave the worker thread only as Handler messages, which DownloadMessageHandler turns into
 * progress-bar updates, an install and toasts. The static downloading flag is shared with the
 * dialog listeners, which clear it to stop the copy loop.
 */
package app.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AppUpdater {
    /**
     * Set by getInstance on its first call and returned by every later call.
     */
    public static AppUpdater mInstance;
    public Activity mActivity;
    public Dialog dialog;
    public String downloadUrl;
    public String updateMessage;

    public int remoteVersionCode;
    public boolean forceUpdate = false;

    /**
     * Built in the constructor with Handler(Callback), so it delivers to the looper of whichever
     * thread first calls getInstance. UpdateHandler makes that call from its own handleMessage.
     */
    public Handler mHandler = null;
    /**
     * These codes are matched as the literals 100, 101 and 102 in DownloadMessageHandler's switch,
     * so a change here needs the same change there.
     */
    public final int SUCCESS = 100;
    public final int MSG_PROGRESS = 101;
    public final int MSG_TOAST = 102;
    /**
     * Static and volatile so the copy loop on the executor thread sees a cancel made by a dialog
     * click on the UI thread. startDownload sets it back to true before each download.
     */
    public static volatile boolean downloading = true;
    /**
     * Expected size from the version info. It is -1 when the server gave none, and then both the
     * existing-file check and the progress bar are skipped.
     */
    public long fileSize = 0;// 文件大小
    /**
     * Bytes written so far by the current download. startDownload resets it to 0.
     */
    public long mCurrent = 0;// 当前已经下载到什么位置
    public ProgressBar mProgressBar;

    public static String apkPath;
    public HttpURLConnection connection = null;
    /**
     * A single thread, so submitted downloads run one at a time in submission order.
     */
    public static ExecutorService service = Executors.newSingleThreadExecutor();
    public static Future mFuture = null;

    /**
     * Returns the value it was given, so callers can use it inline.
     */
    public static boolean setDownloading(boolean downloading) {
        AppUpdater.downloading = downloading;
        return downloading;
    }

    public AppUpdater() {
        // 创建处理下载消息的Handler
        mHandler = new Handler(new DownloadMessageHandler(this));
    }

    public static AppUpdater getInstance() {
        if (mInstance == null) {
            mInstance = new AppUpdater();
        }
        return mInstance;
    }

    /**
     * Runs on the handler thread with a parsed version. It stores everything later steps need,
     * then decides whether to prompt.
     */
    public void applyVersionInfo(Activity activity, int versionCode, String versionMsg,
                                 String downloadUrl, String apkPath,
                                 int forceVersionCode, long fileSize) {
        this.mActivity = activity;
        this.remoteVersionCode = versionCode;
        this.updateMessage = versionMsg;
        this.downloadUrl = downloadUrl;
        AppUpdater.apkPath = apkPath;

        this.fileSize = fileSize;

        // A remote code of 0 or below, or a local code that is not positive, skips the comparison
        // entirely and the callback is never told.
        if (remoteVersionCode > 0) {
            int localVerisonCode = ApkUtil.getVersionCode(activity);
            if (localVerisonCode > 0) {
                if (remoteVersionCode > localVerisonCode) {
                    // Forcing applies when the installed version is at or below the threshold.
                    // With local 5, remote 7 and threshold 5, forceUpdate is true; with threshold
                    // 4 it is false. The parsers' default of -1 never forces.
                    if (forceVersionCode >= localVerisonCode) {
                        forceUpdate = true;
                    } else {
                        forceUpdate = false;
                    }
                    showUpdateDialog();
                    if (UpdateManager.mCallback != null) {
                        UpdateManager.mCallback
                                .onVersionChecked("发现新版本", true);
                    }
                } else {
                    if (UpdateManager.mCallback != null) {
                        UpdateManager.mCallback
                                .onVersionChecked("已是最新版本", false);
                    }
                }
            }
        }
    }

    /**
     * Runs on the executor thread and streams the URL into savePath in 8096-byte chunks. Each
     * chunk adds to mCurrent and posts MSG_PROGRESS. SUCCESS is posted only if the loop ends with
     * downloading still true, so a cancelled download leaves a partial file and no install. Any
     * exception becomes MSG_TOAST carrying the exception's simple class name.
     */
    public void downloadFile(String urlStr, String savePath) {
        BufferedInputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            inputStream = new BufferedInputStream(connection.getInputStream());

            File file = new File(savePath);
            // A file already at the expected length counts as complete and goes straight to
            // install without reading the stream. A file of any other length is deleted, so with
            // fileSize -1 an existing file is always replaced.
            if (file.exists()) {
                if (file.length() == fileSize) {
                    mHandler.obtainMessage(SUCCESS).sendToTarget();
                    return;
                } else {
                    file.delete();
                }
            }

            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            file.createNewFile();

            fileOutputStream = new FileOutputStream(savePath);

            byte[] buffer = new byte[8096];
            System.out.println("正在获取链接[" + urlStr + "]的内容...\n将其保存为文件["
                    + savePath + "]");
            int length = 0;
            // downloading is tested before each read, so a cancel takes effect before the next
            // chunk. read returns -1 at end of stream.
            while (downloading && (length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
                mCurrent += length;
                mHandler.obtainMessage(MSG_PROGRESS).sendToTarget();

            }

            if (downloading) {
                mHandler.obtainMessage(SUCCESS).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.obtainMessage(MSG_TOAST, e.getClass().getSimpleName())
                    .sendToTarget();
        } finally {
            // Runs on success and failure alike, closing the file first, then the stream, then the
            // connection.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Not cancelable, so the back key cannot close it and only the two buttons can.
     */
    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(mActivity, android.R.style.Theme_Dialog));
        builder.setTitle("发现新版本");
        builder.setMessage(updateMessage);
        builder.setPositiveButton("更新", new UpdateConfirmListener(this));
        builder.setNegativeButton("取消", new ExitOnCancelListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Resets progress and the cancel flag, then picks a path. A URL ending in .html opens through
     * an ACTION_VIEW intent and returns false, so no progress dialog is shown. Any other URL,
     * including null, is submitted to the executor and returns true.
     */
    public final boolean startDownload() {
        mCurrent = 0;
        setDownloading(true);
        if (downloadUrl != null && downloadUrl.endsWith(".html")) {
            Uri uri = Uri.parse(downloadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
            return false;
        } else {
            mFuture = service.submit(new DownloadRunnable(this));
            return true;
        }
    }

    /**
     * Shows progress as a 0–100 percentage. dialog is kept so the SUCCESS handler can dismiss it.
     * When the handler's looper is the UI thread, worker messages are handled only after the
     * current click returns, so mProgressBar is set by then.
     */
    public final void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(mActivity, android.R.style.Theme_Dialog));
        builder.setTitle("更新进度");

        LayoutInflater inflater = LayoutInflater.from(mActivity);

        mProgressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);

        builder.setView(mProgressBar);

        builder.setNegativeButton("取消", new CancelDownloadListener(this));
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }
}
