/*
 * Click handler for a home function item. It logs the function's title and then delegates
 * navigation to HomeItemNavigator, using the context the adapter holds.
 */
package app.shop.ui;

import android.view.View;

import app.helper.HomeItemNavigator;
import util.Logger;
import com.cyvovik.shop_qpmj.bean.HomeFunction;

public class HomeFunctionClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    public final HomeFunction function;

    public HomeFunctionClickListener(HomeAdapter homeAdapter, HomeFunction function) {
        this.homeAdapter = homeAdapter;
        this.function = function;
    }

    @Override
    public void onClick(View v) {
        Logger.log("Click Function:" + function.getTitle());
        // The function object is captured at construction, so it is the item bound when this
        // listener was created.
        HomeItemNavigator.navigate(homeAdapter.getContext(), function);
    }
}
