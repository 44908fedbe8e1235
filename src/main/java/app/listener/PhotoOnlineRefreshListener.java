/*
 * Prepares paging before each photo request. A pull-down refresh resets to page 1 and turns
 * loading more back on, while a load-more increments the page. In both cases hasMore records the
 * gesture for PhotoOnlineListHandler to read when the reply arrives.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.PhotoOnlineListActivity;

public class PhotoOnlineRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final PhotoOnlineListActivity activity;

    public PhotoOnlineRefreshListener(PhotoOnlineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        PhotoOnlineListActivity.setPage(activity, 1);
        activity.refreshView.setLoadComplete(false);
        activity.requestPhotos();
    }

    @Override
    public void onLoadMore(boolean isSlidingToLast) {
        // 更多
        activity.hasMore = false;
        PhotoOnlineListActivity.getAndIncrementPage(activity);
        activity.requestPhotos();
    }
}
