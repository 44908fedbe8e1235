/*
 * Reports the outcome of a goods share as a toast on the goods detail host activity, with one
 * fixed message each for success, failure and cancel; the start of a share does nothing.
 */
package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {

    /**
     * The fragment is reached through the click listener that created this listener.
     */
    public final ShareClickListener shareClickListener;

    public ShareResultListener(ShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //分享开始的回调
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        GoodsDetailFragment.getHostActivity(shareClickListener.fragment).showToast("\u5206\u4eab\u6210\u529f");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The throwable is not shown or logged; the toast is the same for every error.
        GoodsDetailFragment.getHostActivity(shareClickListener.fragment).showToast("\u5206\u4eab\u5931\u8d25");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        GoodsDetailFragment.getHostActivity(shareClickListener.fragment).showToast("\u5206\u4eab\u53d6\u6d88");
    }
}
