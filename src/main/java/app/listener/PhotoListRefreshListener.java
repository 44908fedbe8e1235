/*
 * Drives paging of the online photo list through the activity's page number, hasMore flag and
 * loadPicList.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

public class PhotoListRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final PhotoOnlinePicListActivity activity;

    public PhotoListRefreshListener(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, clears the selection and reopens load-more before
        // reloading.
        activity.hasMore = true;
        PhotoOnlinePicListActivity.setPage(activity, 1);
        activity.adapter.getSelectedIds().clear();
        activity.refreshView.setLoadComplete(false);
        activity.loadPicList();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Load-more sets hasMore to false and calls getAndIncrementPage, discarding its return
        // value, before loading.
        activity.hasMore = false;
        PhotoOnlinePicListActivity.getAndIncrementPage(activity);
        activity.loadPicList();
    }
}
