/*
 * Click listener that opens the goods comment page in a WebActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import util.Logger;

import app.net.ApiConfig;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class CommentClickListener implements View.OnClickListener {

    public final GoodsDetailFragment fragment;

    public CommentClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.log("comment_btn click");
        // With no goods loaded the click only logs.
        if (GoodsDetailFragment.getGoods(fragment) != null) {
            //跳转到宝贝评论
            Intent intent = new Intent(fragment.getActivity(),
                    WebActivity.class);
            intent.putExtra("title", "\u5546\u54c1\u8bc4\u8bba");
            // The goods id goes in as a query parameter; for example, goods id 42 gives HOST +
            // "mobile/goods_comment?goodsid=42".
            intent.putExtra("url", ApiConfig.HOST
                    + "mobile/goods_comment?goodsid="
                    + GoodsDetailFragment.getGoods(fragment).getId());
            // The web page opens without its menu.
            intent.putExtra("showMenu", false);
            fragment.startActivity(intent);
        }
    }
}
