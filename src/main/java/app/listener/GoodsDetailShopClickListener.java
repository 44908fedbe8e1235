/*
 * Opens the merchant's shop page in WebActivity once the goods detail response and its merchant
 * have loaded, and otherwise shows a toast.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

import app.net.ApiConfig;
import util.Logger;

public class GoodsDetailShopClickListener implements View.OnClickListener {

    private final GoodsDetailActivity activity;

    public GoodsDetailShopClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Logger.debug("店铺 click");
        // Both the response and its merchant must be present, because the merchant id builds the
        // URL.
        if (GoodsDetailActivity.getGoodsDetailResp(activity) != null
                && GoodsDetailActivity.getGoodsDetailResp(activity).getMerchant() != null) {
            Intent intent = new Intent(activity, WebActivity.class);
            // Shop URL is the API host plus mobile/shop with the merchant id as a query, e.g. id
            // 42 gives HOST + mobile/shop?id=42.
            intent.putExtra("url", ApiConfig.HOST + "mobile/shop?id="
                    + GoodsDetailActivity.getGoodsDetailResp(activity).getMerchant().getId());
            // The web page opens with both its menu and its title bar hidden.
            intent.putExtra("showMenu", false);
            intent.putExtra("showTitleLayout", false);
            intent.putExtra("title", "店铺");
            activity.startActivity(intent);
        } else {
            activity.showToast("未获取店铺信息");
        }
    }
}
