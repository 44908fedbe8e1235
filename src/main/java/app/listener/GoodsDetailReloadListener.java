/*
 * Forwards each click to addToCart(true) on the goods detail screen, so any view it is set on
 * repeats that call.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;

/**
 * 商品详情页面中调用addToCart(true)的点击监听器。
 */
public class GoodsDetailReloadListener implements View.OnClickListener {

    private final GoodsDetailActivity host;

    public GoodsDetailReloadListener(GoodsDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.addToCart(true);
    }

}
