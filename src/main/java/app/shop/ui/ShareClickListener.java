/*
 * Starts sharing a forum post. It takes the first image as the share picture and reads the share
 * link from a string resource. It passes a title, the post content, picture, link and post id to
 * ShareHelper, with a ShareResultListener that reports the outcome and updates this row's share
 * count.
 */
package app.shop.ui;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;

import java.util.ArrayList;

import app.helper.ShareHelper;

public class ShareClickListener implements View.OnClickListener {
    public final ForumAdapter forumAdapter;
    public final ArrayList images;
    public final ForumBean bean;
    public final ForumAdapter.ForumViewHolder holder;


    public ShareClickListener(ForumAdapter forumAdapter, ArrayList images, ForumBean bean, ForumAdapter.ForumViewHolder holder) {
        this.forumAdapter = forumAdapter;
        this.images = images;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String images_share = "";
        // With no images, an empty string is passed as the picture.
        if (images.size() > 0) {
            // The list is untyped, so its entries must be Strings for this cast to succeed.
            images_share = (String) images.get(0);
        }
        String url = ForumAdapter.getContext(forumAdapter).getString(R.string.weixin_share_host);
        ShareHelper.share((BaseActivity) ForumAdapter.getContext(forumAdapter), "来自示例商城圈子的分享", bean.getContent(),
                images_share, url, 0, bean.getId(), false, new ShareResultListener(this));
    }
}
