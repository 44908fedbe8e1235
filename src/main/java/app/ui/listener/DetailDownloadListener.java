/*
 * Hands any download started inside the goods detail web view to an ACTION_VIEW intent for its
 * URL, so that another app, such as a browser, handles it.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.cyvovik.shop_qpmj.fragment.GoodsWebDetailFragment;

/**
 * 图文详情页面里的下载链接交给系统浏览器处理。
 */
public class DetailDownloadListener implements DownloadListener {
    public final GoodsWebDetailFragment fragment;

    public DetailDownloadListener(GoodsWebDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
