/*
 * Opens the in-app web search page from the merchant list header, with the native title bar hidden
 * and the title text set.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import app.net.ApiConfig;

public class SearchClickListener implements View.OnClickListener {
    public final MerchantListAdapter adapter;
    public SearchClickListener(final MerchantListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(MerchantListAdapter.getContext(adapter), WebActivity.class);
        intent.putExtra("title", "搜索");
        // The queryType parameter is fixed in the URL, so this entry always opens the same search
        // mode.
        intent.putExtra("url", ApiConfig.HOST + "mobile/dosearch?queryType=1");
        intent.putExtra("showTitleLayout", false);
        MerchantListAdapter.getContext(adapter).startActivity(intent);
    }
}
