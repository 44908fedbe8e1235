/*
 * Opens the cart items of one merchant group from the order confirmation list. The clicked
 * position indexes the confirm order's merchant groups, and that group's cart list is passed as
 * the data extra to OrderConfirmShopcartListActivity.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmShopcartListActivity;

import java.util.ArrayList;

import app.listener2.ItemClickListener;
import util.Logger;

public class OrderConfirmItemClickListener implements ItemClickListener {

    private final OrderConfirmActivity activity;

    public OrderConfirmItemClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.debug("onItemClick position:" + position);
        // Positions past the last group are ignored without opening anything, e.g. position 3 when
        // there are 3 groups.
        if (OrderConfirmActivity.getConfirmOrder(activity).getShopCartListGroupByMerchant().size() > position) {
            Intent intent = new Intent(activity, OrderConfirmShopcartListActivity.class);
            // The cast to ArrayList selects the Serializable overload of putExtra.
            intent.putExtra("data",
                    (ArrayList) OrderConfirmActivity.getConfirmOrder(activity)
                            .getShopCartListGroupByMerchant().get(position).getShopCartList());
            activity.startActivity(intent);
        }
    }
}
