/*
 * Umeng share callback, created for each share by ZhuanqianShareClickListener. It keeps a
 * reference to that listener, but its start, result, error and cancel callbacks take no action.
 */
package app.listener;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ZhuanqianShareListener implements UMShareListener {

    private final ZhuanqianShareClickListener listener;

    public ZhuanqianShareListener(ZhuanqianShareClickListener activityZhuanqianShareClickListener) {
        this.listener = activityZhuanqianShareClickListener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
