/*
 * Handles the reply for a page of online pictures and updates the list activity. On code 200 with
 * a successful response, page 1 replaces the shared list data and later pages are appended.
 * Load-more is turned off once the list holds the reported total, and a non-success response also
 * turns it off. The activity's hasMore flag then selects which indicator to stop. Code 500 shows
 * any error text and stops both.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;
import com.cyvovik.shop_qpmj.bean.PhotoOnlinePicResp;

/**
 * 图片显示
 */
public class PhotoOnlinePicHandler implements Handler.Callback {
    public final PhotoOnlinePicListActivity activity;

    public PhotoOnlinePicHandler(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                PhotoOnlinePicResp resp = (PhotoOnlinePicResp) msg.obj;
                if (resp != null) {
                    //6.判断接口返回状态
                    if (resp.getRet() == 200) {
                        if (PhotoOnlinePicListActivity.getPage(activity) == 1) {
                            // Clearing only for page 1 makes a refresh replace old rows: a 10-row
                            // page 1 arriving after 30 rows leaves 10.
                            activity.mData.clear();
                        }
                        activity.mData.addAll(resp.getRows());
                        activity.adapter.notifyDataSetChanged();
                        //7.判断是否加载完成
                        if (activity.mData.size() >= resp.getTotal()) {
                            //无更多
                            activity.refreshView.setLoadComplete(true);
                        }
                    } else {
                        activity.refreshView.setLoadComplete(true);
                        // 更多失败时页号退回，下次仍取这一页
                        if (!activity.hasMore) {
                            PhotoOnlinePicListActivity.setPage(activity, PhotoOnlinePicListActivity.getPage(activity) - 1);
                        }
                    }
                    //8.停止加载数据
                    if (activity.hasMore) {
                        // hasMore picks the indicator to stop, so it must match the request
                        // this reply belongs to.
                        activity.refreshView.stopRefresh();
                    } else {
                        activity.refreshView.stopLoadMore();
                    }
                }
                break;

            case 500:
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                }
                // For example, a failure while hasMore is false on page 3 sets the page back to 2.
                if (!activity.hasMore) {
                    PhotoOnlinePicListActivity.setPage(activity, PhotoOnlinePicListActivity.getPage(activity) - 1);
                }
                // On error both indicators are stopped, whichever one was running.
                activity.refreshView.stopRefresh();
                activity.refreshView.stopLoadMore();
                break;

            default:
                break;
        }
        return false;
    }
}
