/*
 * Drives paging for GoodsListActivity. A refresh resets to page 1 and a load-more advances the
 * page. Each then requests goods using the activity's current order type.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.GoodsListActivity;

public class GoodsListRefreshListener extends XRefreshView.SimpleXRefreshListener {
	private final GoodsListActivity activity;

	public GoodsListRefreshListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override public void onLoadMore(boolean isSilence) {
		// canLoadMore is false while a load-more is pending and true after a refresh starts.
		activity.canLoadMore = false;
		GoodsListActivity.incrementPageIndex(activity);
		GoodsListActivity.requestGoods(activity, GoodsListActivity.getOrderType(activity));
	}

	@Override public void onRefresh() {
		activity.canLoadMore = true;
		GoodsListActivity.setPageIndex(activity, 1);
		// Clearing the load-complete flag lets load-more work again once page 1 is reloaded.
		activity.refreshView.setLoadComplete(false);
		GoodsListActivity.requestGoods(activity, GoodsListActivity.getOrderType(activity));
	}
}
