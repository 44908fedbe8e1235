/*
 * Click listener that shares the current goods through ShareHelper, with the goods name, a fixed
 * message, the goods logo and a share link, and passes outcomes to a ShareResultListener.
 */
package app.ui.listener;

import android.view.View;

import app.helper.ShareHelper;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;
import com.umeng.socialize.UMShareListener;

public class ShareClickListener implements View.OnClickListener {

    public final GoodsDetailFragment fragment;

    public ShareClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 分享
        UMShareListener shareListener = new ShareResultListener(ShareClickListener.this);
        // The goods is used unchecked, so it must already be loaded. The link is the
        // goodsdetail_share_url string plus the goods id; for example, id 15 gives that address
        // followed by "?qrcode_goodsid=15".
        ShareHelper.share(GoodsDetailFragment.getHostActivity(fragment), GoodsDetailFragment.getGoods(fragment).getName(), "\u60a8\u7684\u597d\u53cb\u63a8\u8350\u7ed9\u4f60\u4e00\u4e2a\u5546\u54c1\uff0c\u5feb\u53bb\u770b\u770b\u5427\uff01",
                GoodsDetailFragment.getGoods(fragment).getLogo(), fragment.getString(R.string.goodsdetail_share_url) + "?qrcode_goodsid="
                        + GoodsDetailFragment.getGoods(fragment).getId(), 1, GoodsDetailFragment.getGoods(fragment).getId(), false, shareListener);
    }
}
