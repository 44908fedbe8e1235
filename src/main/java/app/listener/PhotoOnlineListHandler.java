/*
 * Applies one page of online photo results to the list screen. PhotoOnlineRefreshListener sets
 * hasMore to true for a pull-down and false for a load-more, and it moves the page number before
 * the request. This handler reads the same flag to stop the matching indicator and to step the
 * page back after a failed load-more, so the next try asks for that same page again.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PhotoOnlineListActivity;
import com.cyvovik.shop_qpmj.bean.PhotoOnlineResp;

public class PhotoOnlineListHandler implements Handler.Callback {
    public final PhotoOnlineListActivity activity;

    public PhotoOnlineListHandler(PhotoOnlineListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                final PhotoOnlineResp resp = (PhotoOnlineResp) msg.obj;
                if (resp != null) {
                    if (resp.getRet() == 200) {
                        // Page 1 means a refresh, so the old rows are dropped instead of appended
                        // to.
                        if (PhotoOnlineListActivity.getPage(activity) == 1) {
                            activity.mData.clear();
                        }
                        activity.mData.addAll(resp.getRows());
                        activity.adapter.notifyDataSetChanged();
                        // Once the rows held reach the server total, for example 40 of 40,
                        // load-more is switched off.
                        if (activity.mData.size() >= resp.getTotal()) {
                            activity.refreshView.setLoadComplete(true);
                        }
                    } else {
                        // After a non-200 reply, load-more is switched off until the next refresh
                        // calls setLoadComplete(false).
                        activity.refreshView.setLoadComplete(true);
                        // 更多失败时页号退回，下次仍取这一页
                        if (!activity.hasMore) {
                            PhotoOnlineListActivity.setPage(activity, PhotoOnlineListActivity.getPage(activity) - 1);
                        }
                    }
                    // Stops the indicator that matches the request: the refresh indicator when
                    // hasMore is true, the load-more indicator when it is false.
                    if (activity.hasMore) {
                        activity.refreshView.stopRefresh();
                    } else {
                        activity.refreshView.stopLoadMore();
                    }
                }
                break;
            case 500:
                final Object err = msg.obj;
                if (err != null) {
                    activity.showToast(err.toString());
                }
                if (!activity.hasMore) {
                    PhotoOnlineListActivity.setPage(activity, PhotoOnlineListActivity.getPage(activity) - 1);
                }
                // Both indicators are stopped here because an error can follow either kind of
                // request.
                activity.refreshView.stopRefresh();
                activity.refreshView.stopLoadMore();
                break;
        }
        return false;
    }
}
