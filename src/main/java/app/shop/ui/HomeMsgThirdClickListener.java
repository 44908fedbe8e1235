/*
 * Responds to a tap on a home message entry. It logs the title, then passes the message and the
 * adapter's context to HomeItemNavigator.
 */
package app.shop.ui;

import android.view.View;

import app.helper.HomeItemNavigator;
import util.Logger;
import com.cyvovik.shop_qpmj.bean.HomeMsg;

public class HomeMsgThirdClickListener implements View.OnClickListener {
    public final HomeAdapter homeAdapter;
    public final HomeMsg msg;

    public HomeMsgThirdClickListener(HomeAdapter homeAdapter, HomeMsg msg) {
        this.homeAdapter = homeAdapter;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        Logger.log("Click Class Msg:" + msg.getTitle());
        // The message captured when the listener was built is the one navigated to.
        HomeItemNavigator.navigate(homeAdapter.getContext(), msg);
    }
}
