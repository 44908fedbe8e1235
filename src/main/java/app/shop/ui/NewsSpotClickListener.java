/*
 * Handles taps on a news hotspot item. It hands the bound item and the adapter's context straight
 * to HomeItemNavigator.
 */
package app.shop.ui;

import android.view.View;

import app.helper.HomeItemNavigator;
import com.cyvovik.shop_qpmj.bean.NewshotspotBean;

public class NewsSpotClickListener implements View.OnClickListener{
    public final HomeAdapter homeAdapter;
    public final NewshotspotBean newsSpot;

    public NewsSpotClickListener(HomeAdapter homeAdapter, NewshotspotBean newsSpot) {
        this.homeAdapter = homeAdapter;
        this.newsSpot = newsSpot;
    }

    @Override
    public void onClick(View v) {
        // No log entry is written here, unlike the title logging on the other home item clicks.
        HomeItemNavigator.navigate(homeAdapter.getContext(), newsSpot);
    }
}
