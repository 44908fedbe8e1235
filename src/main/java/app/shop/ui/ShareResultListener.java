/*
 * Reports the outcome of a share started by ShareClickListener. Success, failure and cancel each
 * show a toast on the adapter's activity. Success also raises the post's share count by one and
 * refreshes the row's share label, while onStart does nothing.
 */
package app.shop.ui;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultListener implements UMShareListener {
    public final ShareClickListener clickListener;

    public ShareResultListener(ShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ((BaseActivity) ForumAdapter.getContext(clickListener.forumAdapter)).showToast("分享成功");
        // Each success callback adds one, so 8 shares become 9.
        clickListener.bean.setNum_share(clickListener.bean.getNum_share() + 1);

        // A display string containing 万 leaves the label as it is. A null string, or one without
        // 万, shows the exact new count.
        if (clickListener.bean.getNum_share_str() != null) {
            if (clickListener.bean.getNum_share_str().contains("万")) {
                //Do nothing
            } else {
                clickListener.holder.shareTv.setText("" + clickListener.bean.getNum_share());
            }
        } else {
            clickListener.holder.shareTv.setText("" + clickListener.bean.getNum_share());
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ((BaseActivity) ForumAdapter.getContext(clickListener.forumAdapter)).showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ((BaseActivity) ForumAdapter.getContext(clickListener.forumAdapter)).showToast("分享取消");
    }

}
