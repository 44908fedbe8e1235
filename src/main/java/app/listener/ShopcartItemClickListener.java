/*
 * Logs each click on an item in the order confirmation screen's selected-goods list, and reads the
 * host's mData to check that the list has items.
 */
package app.listener;

import android.view.View;

import app.listener2.ItemClickListener;
import com.cyvovik.shop_qpmj.activity.OrderConfirmShopcartListActivity;

import util.Logger;

/**
 * 确认订单页面的所选商品列表项目的点击事件的监听器。
 */
public class ShopcartItemClickListener implements ItemClickListener {

    private final OrderConfirmShopcartListActivity host;

    public ShopcartItemClickListener(OrderConfirmShopcartListActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View v, int position) {
        Logger.log("onItemClick position:" + position);
        if (host.mData != null && host.mData.size() > 0) {
        }
    }

}
