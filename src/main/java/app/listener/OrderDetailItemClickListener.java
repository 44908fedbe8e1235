/*
 * Opens the goods detail screen for the tapped line of an order detail list, passing that line's
 * goods id.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.listener2.ItemClickListener;
import util.Logger;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.OrderDetailActivity;
import com.cyvovik.shop_qpmj.bean.OrderDetailBean;

/**
 * 订单详情列表项目的点击事件的监听器。
 */
public class OrderDetailItemClickListener implements ItemClickListener {

    private final OrderDetailActivity host;

    public OrderDetailItemClickListener(OrderDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View v, int position) {
        Logger.log("onItemClick position:" + position);
        // Positions at or beyond the list size are ignored; for example a click at position 5 on a
        // five-item list does nothing.
        if (host.mData.size() > position) {

            OrderDetailBean orderDetailBean = host.mData.get(position);
            // The intent is built with the application context rather than the activity.
            Intent intent = new Intent(host.getApplication(), GoodsDetailActivity.class);
            intent.putExtra("GoodsId", orderDetailBean.getGoodsid());
            host.startActivity(intent);
        }
    }

}
