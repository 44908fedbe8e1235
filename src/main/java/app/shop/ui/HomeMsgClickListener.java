/*
 * Handles taps on a home message entry. It logs the message title under a "Click Class Msg"
 * prefix, then lets HomeItemNavigator navigate with the adapter's context.
 */
package app.shop.ui;

import android.view.View;

import app.helper.HomeItemNavigator;
import util.Logger;
import com.cyvovik.shop_qpmj.bean.HomeMsg;

public class HomeMsgClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    public final HomeMsg msg;

    public HomeMsgClickListener(HomeAdapter homeAdapter, HomeMsg msg) {
        this.homeAdapter = homeAdapter;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        Logger.log("Click Class Msg:" + msg.getTitle());
        // The message bound at construction is passed unchanged to the navigator.
        HomeItemNavigator.navigate(homeAdapter.getContext(), msg);
    }
}
