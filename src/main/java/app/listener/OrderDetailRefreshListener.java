/*
 * Pages OrderDetailListActivity. A refresh resets to page 1, and a load-more advances the page
 * number. Both then request data.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.OrderDetailListActivity;

public class OrderDetailRefreshListener extends XRefreshView.SimpleXRefreshListener {
	private final OrderDetailListActivity activity;

	public OrderDetailRefreshListener(OrderDetailListActivity activity) {
		this.activity = activity;
	}

	@Override public void onLoadMore(boolean isSilence) {
		// canLoadMore false tells OrderDetailListHandler which indicator to stop and whether to
		// step the page back on failure.
		activity.canLoadMore = false;
		OrderDetailListActivity.incrementPageNum(activity);
		OrderDetailListActivity.callRequestData(activity);
	}

	@Override public void onRefresh() {
		activity.canLoadMore = true;
		OrderDetailListActivity.setPageNum(activity, 1);
		activity.refreshView.setLoadComplete(false);
		OrderDetailListActivity.callRequestData(activity);
	}
}
