/*
 * Drives paging of the goods collection or record list from the refresh view's gestures. Load-more
 * advances the page index and refresh resets it to 1, and both then call loadPage on the same
 * activity state.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;

public class GoodsCollectionRefreshListener extends XRefreshView.SimpleXRefreshListener {

    final GoodsCollectionAndRecordActivity activity;

    public GoodsCollectionRefreshListener(GoodsCollectionAndRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Cleared before the next page loads; in this file only onRefresh sets it back to true.
        activity.canLoadMore = false;
        GoodsCollectionAndRecordActivity.incrementPageIndex(activity);//递增页号
        GoodsCollectionAndRecordActivity.loadPage(activity);
    }

    @Override
    public void onRefresh() {
        activity.canLoadMore = true;
        GoodsCollectionAndRecordActivity.setPageIndex(activity, 1);
        // Clears any earlier load-complete state so loading more works again on the reloaded list.
        activity.refreshView.setLoadComplete(false);
        GoodsCollectionAndRecordActivity.loadPage(activity);
    }
}
