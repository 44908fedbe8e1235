/*
 * Handles taps on a home function item. It logs the item's title, then passes the item and the
 * adapter's context to HomeItemNavigator to perform the navigation.
 */
package app.shop.ui;

import android.view.View;

import app.helper.HomeItemNavigator;
import util.Logger;
import com.cyvovik.shop_qpmj.bean.HomeFunction;

public class HomeFunctionAltClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    public final HomeFunction function;

    public HomeFunctionAltClickListener(HomeAdapter homeAdapter, HomeFunction function) {
        this.homeAdapter = homeAdapter;
        this.function = function;
    }

    @Override
    public void onClick(View v) {
        // The log call comes first, so the title is recorded even if navigation throws.
        Logger.log("Click Function:" + function.getTitle());
        HomeItemNavigator.navigate(homeAdapter.getContext(), function);
    }
}
