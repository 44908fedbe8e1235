/*
 * Click handler for a home message entry. It writes the title to the log and delegates navigation
 * to HomeItemNavigator with the adapter's context.
 */
package app.shop.ui;

import android.view.View;

import app.helper.HomeItemNavigator;
import util.Logger;
import com.cyvovik.shop_qpmj.bean.HomeMsg;

public class HomeMsgSecondClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    public final HomeMsg msg;

    public HomeMsgSecondClickListener(HomeAdapter homeAdapter, HomeMsg msg) {
        this.homeAdapter = homeAdapter;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        Logger.log("Click Class Msg:" + msg.getTitle());
        // Navigation happens after logging, so a failing navigation still leaves a log entry.
        HomeItemNavigator.navigate(homeAdapter.getContext(), msg);
    }
}
