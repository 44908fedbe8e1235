/*
 * Opens a merchant's shop page in the in-app WebActivity when the row is tapped, with the web menu
 * and the title bar hidden.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.net.ApiConfig;

public class MerchantDetailListener implements View.OnClickListener {
    public final MerchantListAdapter adapter;
    public final MerchantBean merchant;

    public MerchantDetailListener(final MerchantListAdapter adapter, final MerchantBean merchant) {
        this.adapter = adapter;
        this.merchant = merchant;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MerchantListAdapter.getContext(adapter), WebActivity.class);
        // For a merchant id of 42, the URL is ApiConfig.HOST followed by mobile/shop?id=42&type=1.
        intent.putExtra("url", ApiConfig.HOST + "mobile/shop?id=" + merchant.getId() + "&type=1");
        intent.putExtra("showMenu", false);
        intent.putExtra("showTitleLayout", false);
        intent.putExtra("title", "店铺");
        MerchantListAdapter.getContext(adapter).startActivity(intent);
    }
}
