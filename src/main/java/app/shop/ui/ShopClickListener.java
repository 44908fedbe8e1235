/*
 * Opens the tapped cart item's shop in WebActivity. It builds the page URL from ApiConfig.HOST and
 * the bean's merchant id, and hides the web screen's menu and title bar.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;

/** 跳转到店铺页面 */
public class ShopClickListener implements View.OnClickListener {

    public final EditableShopCartAdapter adapter;
    public final ShopCartBean bean;

    public ShopClickListener(EditableShopCartAdapter adapter, ShopCartBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the adapter's context must be an Activity for this
        // start to succeed.
        Intent intent = new Intent(EditableShopCartAdapter.getContext(adapter), WebActivity.class);
        intent.putExtra("url", ApiConfig.HOST + "mobile/shop?id=" + bean.getMerchantid());
        intent.putExtra("showMenu", false);
        intent.putExtra("showTitleLayout", false);
        intent.putExtra("title", "店铺");
        EditableShopCartAdapter.getContext(adapter).startActivity(intent);
    }
}
