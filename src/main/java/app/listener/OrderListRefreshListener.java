/*
 * Drives paging for the order list. A pull-to-refresh resets to page 1 and re-enables load-more; a
 * load-more advances the page. Both then request data through the activity.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;

public class OrderListRefreshListener extends XRefreshView.SimpleXRefreshListener {

    private final OrderListActivity owner;

    public OrderListRefreshListener(final OrderListActivity orderListActivity) {
        this.owner = orderListActivity;
    }

    @Override
    public void onRefresh() {
        owner.canLoadMore = true;
        OrderListActivity.setPageNum(owner, 1);
        owner.refreshView.setLoadComplete(false);
        OrderListActivity.callRequestData(owner);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // canLoadMore is cleared while the next page loads; this listener sets it back to true
        // only on refresh.
        owner.canLoadMore = false;
        OrderListActivity.incrementPageNum(owner);
        OrderListActivity.callRequestData(owner);
    }
}
