/*
 * Opens the web shop page of an order's merchant in WebActivity when tapped. The URL is
 * ApiConfig.HOST followed by "mobile/shop?id=" and the merchant id, so HOST must end with a slash;
 * the menu and title layout are switched off and a fixed title is passed.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

import app.net.ApiConfig;

public class ShopLinkClickListener implements View.OnClickListener {
    public final OrderBean order;
    public final OrderListAdapter adapter;

    public ShopLinkClickListener(OrderListAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The context comes from OrderListAdapter's static accessor, and the same context starts
        // the activity below.
        Intent intent = new Intent(OrderListAdapter.getContext(adapter), WebActivity.class);
        intent.putExtra("url", ApiConfig.HOST + "mobile/shop?id=" + order.getMerchantid());
        intent.putExtra("showMenu", false);
        intent.putExtra("showTitleLayout", false);
        intent.putExtra("title", "店铺");
        OrderListAdapter.getContext(adapter).startActivity(intent);
    }

}
