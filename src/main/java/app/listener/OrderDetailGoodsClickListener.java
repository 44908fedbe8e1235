/*
 * Handles a row click by logging its position through Logger.info.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderDetailListActivity;

import app.listener2.ItemClickListener;
import util.Logger;

public class OrderDetailGoodsClickListener implements ItemClickListener {
	private final OrderDetailListActivity activity;

	public OrderDetailGoodsClickListener(OrderDetailListActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(View view, int position) {
		Logger.info("onItemClick position:" + position);
		activity.mData.size();
	}
}
