/*
 * Applies a page of forum rows to the activity's mData and adapter, passing null as the adapter's
 * second argument. Both branches close the progress dialog. Page 1 replaces the list and later
 * pages append. A reply without ret 200 is toasted and, on load-more (hasMore false, as
 * QuanziListRefreshListener sets it), steps the page back by one. The list is marked complete once
 * mData holds getTotal() items.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.QuanziListActivity;
import com.cyvovik.shop_qpmj.bean.ForumResp;

public class QuanziListHandler implements Handler.Callback
{
	private final QuanziListActivity owner;

	public QuanziListHandler(QuanziListActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case 200:

				owner.dismissProgressDialog();

				owner.forumResp = (ForumResp) msg.obj;
				if (owner.forumResp != null) {

					if (owner.forumResp.getRet() == 200) {
						if (QuanziListActivity.getPage(owner) == 1) {
							owner.mData.clear();
						}
						owner.mData.addAll(owner.forumResp.getRows());

						owner.adapter.setData(owner.mData, null);
						owner.adapter.notifyDataSetChanged();
					} else {
						owner.showToast(owner.forumResp.getMsg());
						// 更多失败时页号退回，下次仍取这一页
						if (!owner.hasMore) {
							QuanziListActivity.setPage(owner, QuanziListActivity.getPage(owner) - 1);
						}
					}

					if (owner.hasMore) {
						owner.refreshView.stopRefresh();
					} else {
						owner.refreshView.stopLoadMore();
					}

					if (owner.mData.size() >= owner.forumResp.getTotal()) {
						owner.refreshView.setLoadComplete(true);
					}

				}

				break;

			case 500:

				owner.dismissProgressDialog();

				if (msg.obj != null) {
					owner.showToast(msg.obj.toString());
				}

				// The 500 branch rolls the page back on load-more too, then stops both animations
				// without checking hasMore.
				if (!owner.hasMore) {
					QuanziListActivity.setPage(owner, QuanziListActivity.getPage(owner) - 1);
				}

				owner.refreshView.stopRefresh();
				owner.refreshView.stopLoadMore();

				break;
		}
		return false;
	}
}
