/*
 * Long-press listener for items in the order confirmation screen's selected-goods list; it keeps
 * that screen as its host and takes no action for any position.
 */
package app.listener;

import android.view.View;

import app.listener2.ItemLongClickListener;
import com.cyvovik.shop_qpmj.activity.OrderConfirmShopcartListActivity;

/**
 * 确认订单页面的所选商品列表项目的长按事件的监听器。
 */
public class ShopcartItemLongClickListener implements ItemLongClickListener {

    private final OrderConfirmShopcartListActivity host;

    public ShopcartItemLongClickListener(OrderConfirmShopcartListActivity host) {
        this.host = host;
    }

    @Override
    public void onItemLongClick(View v, int position) {
    }

}
