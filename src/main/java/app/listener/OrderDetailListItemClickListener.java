/*
 * Handles taps on the order list. A position inside OrderListActivity.mData opens WebActivity on
 * that order's detail page, with showMenu set to false.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

import app.listener2.ItemClickListener;
import app.net.ApiConfig;
import util.Logger;

public class OrderDetailListItemClickListener implements ItemClickListener {
	private final OrderListActivity activity;

	public OrderDetailListItemClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(View view, int position) {
		Logger.info("onItemClick position:" + position);
		// For example, with 10 orders loaded, position 10 is ignored.
		if(activity.mData.size() > position){
			OrderBean order = activity.mData.get(position);
			Intent intent = new Intent(activity,WebActivity.class);
			intent.putExtra("title","订单详情");
			// The page URL is ApiConfig.HOST plus the order_detail path, with the order's id as
			// the orderid query value.
			intent.putExtra("url",ApiConfig.HOST + "mobile/order_detail.html?orderid=" + order.getId());
			intent.putExtra("showMenu", false);
			activity.startActivity(intent);
		}
	}
}
