/*
 * Wraps a listener for the Umeng share panel. Each event is forwarded to the optional listener. A
 * successful share is also recorded through ApiRequests.addShareRecord, using the stored title,
 * content, image, URL, type and extra plus the platform name. ShareHelper builds it with a URL
 * that already carries the suid parameter and with a Handler that receives the record response.
 */
package app.helper;

import android.os.Handler;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.net.ApiRequests;

public final class ShareCallback implements UMShareListener {
    public final UMShareListener listener;
    /**
     * Record type sent with the share record. A negative value turns recording off.
     */
    public final int type;
    public final Handler handler;
    public final String title;
    public final String content;
    public final String imageUrl;
    public final String url;
    public final String extra;

    public ShareCallback(UMShareListener listener, int type, Handler handler, String title, String content, String imageUrl, String url, String extra) {
        this.listener = listener;
        this.type = type;
        this.handler = handler;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
        this.extra = extra;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        if (listener != null) {
            listener.onStart(share_media);
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        try {
            if (listener != null) {
                listener.onResult(share_media);
            }
            // A negative type forwards the result without recording the share.
            if (type >= 0) {
                ApiRequests.addShareRecord(handler,title,content, imageUrl,
                        url, share_media.toString(),type, extra);
            }
        } catch (Exception e) {
            // Exceptions from either the listener or the record call are caught here, so they
            // never reach the share SDK's callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (listener != null) {
            listener.onError(share_media,throwable);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (listener != null) {
            listener.onCancel(share_media);
        }
    }
}
