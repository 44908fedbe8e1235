/*
 * Opens an in-app web page when a home class entry is tapped. Each click builds an intent for
 * WebActivity that carries the entry's name as the title and its content as the URL.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.HomeClass;

public class HomeClassClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    public final HomeClass homeClass;

    public HomeClassClickListener(HomeAdapter homeAdapter, HomeClass hc) {
        this.homeAdapter = homeAdapter;
        this.homeClass = hc;
    }

    @Override
    public void onClick(View v) {
        // The adapter supplies the context at click time. The same context both builds the intent
        // and starts the activity.
        Intent intent = new Intent(homeAdapter.getContext(), WebActivity.class);
        intent.putExtra("title", homeClass.getName());
        intent.putExtra("url", homeClass.getContent());
        intent.putExtra("showMenu", false);// 是否显示菜单项
        homeAdapter.getContext().startActivity(intent);
    }
}
