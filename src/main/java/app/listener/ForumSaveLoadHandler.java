/*
 * Applies a forum page response on the UI thread, where what 200 carries a ForumResp and what 500
 * an error text. On success, page 1 replaces mData and later pages are appended. The hasMore flag
 * that ForumRefreshListener set before the load then decides whether the refresh or the load-more
 * indicator is stopped.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;
import com.cyvovik.shop_qpmj.bean.ForumResp;

public class ForumSaveLoadHandler implements Handler.Callback {
	private final ForumSaveActivity activity;

	public ForumSaveLoadHandler(ForumSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 200:
				// The response is kept on the activity, and a null obj skips every list and
				// indicator update.
				activity.forumResp = (ForumResp) msg.obj;
				if (activity.forumResp != null) {
					if (activity.forumResp.getRet() == 200) {
						//刷新第一页时清除缓存
						if (ForumSaveActivity.getPage(activity) == 1) {
							activity.mData.clear();
						}
						activity.mData.addAll(activity.forumResp.getRows());
						activity.adapter.setData(activity.mData, null);
						activity.adapter.notifyDataSetChanged();
					} else {
						activity.showToast(activity.forumResp.getMsg());
						// 更多失败时页号退回，下次仍取这一页
						if (!activity.hasMore) {
							ForumSaveActivity.setPage(activity, ForumSaveActivity.getPage(activity) - 1);
						}
					}

					//显示刷新完成
					if (activity.hasMore) {
						activity.refreshView.stopRefresh();
					} else {
						activity.refreshView.stopLoadMore();
					}
					// Example: with total 25, pages of 10, 10 and 5 give 25 rows, so further
					// load-more is switched off.
					if (activity.mData.size() >= activity.forumResp.getTotal()) {
						activity.refreshView.setLoadComplete(true);
					}
				}
				break;
			case 500:
				//显示错误信息
				if (msg.obj != null) {
					activity.showToast(msg.obj.toString());
				}
				if (!activity.hasMore) {
					ForumSaveActivity.setPage(activity, ForumSaveActivity.getPage(activity) - 1);
				}
				//显示刷新完成
				activity.refreshView.stopRefresh();
				activity.refreshView.stopLoadMore();
				break;
		}
		return false;
	}
}
