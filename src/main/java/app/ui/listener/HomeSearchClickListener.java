/*
 * Opens the search page in WebActivity. It passes a title, the search URL on the API host and a
 * showTitleLayout flag of false.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

public class HomeSearchClickListener implements View.OnClickListener {
    public final HomeFragment outer;

    public HomeSearchClickListener(HomeFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.getActivity(), WebActivity.class);
        intent.putExtra("title", "搜索");
        intent.putExtra("url", ApiConfig.HOST + "mobile/dosearch");
        intent.putExtra("showTitleLayout", false);
        outer.startActivity(intent);
    }
}
