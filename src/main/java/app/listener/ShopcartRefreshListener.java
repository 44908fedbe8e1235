/*
 * Refresh callbacks for the order confirmation goods list. A refresh re-enables loading and resets
 * the page number to 1. A load more ends at once and marks the list as fully loaded, so no further
 * pages are fetched.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.OrderConfirmShopcartListActivity;

/**
 * 确认订单商品列表的下拉刷新Listener。
 */
public class ShopcartRefreshListener extends XRefreshView.SimpleXRefreshListener {

    private final OrderConfirmShopcartListActivity host;

    public ShopcartRefreshListener(OrderConfirmShopcartListActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.canLoadMore = true;
        OrderConfirmShopcartListActivity.setPageNum(host, 1);
        // setLoadComplete(false) undoes the all-loaded mark that onLoadMore sets.
        host.refreshView.setLoadComplete(false);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        host.canLoadMore = false;
        host.refreshView.stopLoadMore();
        host.refreshView.setLoadComplete(true);
    }

}
