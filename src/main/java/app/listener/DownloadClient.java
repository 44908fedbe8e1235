/*
 * Hands each download a WebView starts to whatever app handles an ACTION_VIEW intent for its URL;
 * user agent, content disposition, MIME type and length go unused.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.cyvovik.shop_qpmj.activity.WebActivity;

/**
 * 网页中的下载链接交给系统（浏览器/下载器）处理。
 */
public class DownloadClient implements DownloadListener {
    private final WebActivity activity;

    public DownloadClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // If no app can take the intent, the error is printed and the download is dropped.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
