/*
 * Applies one page of push message records to the activity's mData and adapter. Page 1 clears the
 * list first and later pages append. The view is marked load-complete once mData reaches
 * getTotal(). hasMore is true for a refresh and false for load-more, as PushMsgRefreshListener
 * sets it. A reply whose ret is not 200 marks loading complete and, on load-more, steps the page
 * back by one. The 500 branch also steps back on load-more, then stops both animations.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PushMsgRecordActivity;
import com.cyvovik.shop_qpmj.bean.PushMsgRecordResp;

public class PushMsgRecordHandler implements Handler.Callback
{
	private final PushMsgRecordActivity owner;

	public PushMsgRecordHandler(PushMsgRecordActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case 200:

				PushMsgRecordResp mPushMsgRecordResp = (PushMsgRecordResp) msg.obj;
				if (mPushMsgRecordResp != null) {

					if (mPushMsgRecordResp.getRet() == 200) {
						if (PushMsgRecordActivity.getPage(owner) == 1) {
							owner.mData.clear();
						}
						owner.mData.addAll(mPushMsgRecordResp.getRows());
						//覆盖之前加载的数据
						owner.adapter.setData(owner.mData);
						owner.adapter.notifyDataSetChanged();

						// For example, a total of 12 with 12 records held stops further load-more,
						// while 10 of 12 leaves it open.
						if (owner.mData.size() >= mPushMsgRecordResp.getTotal()) {
							owner.refreshView.setLoadComplete(true);
						}

					} else {
						owner.refreshView.setLoadComplete(true);
						// 更多失败时页号退回，下次仍取这一页
						if (!owner.hasMore) {
							PushMsgRecordActivity.setPage(owner, PushMsgRecordActivity.getPage(owner) - 1);
						}
					}

					if (owner.hasMore) {
						owner.refreshView.stopRefresh();
					} else {
						owner.refreshView.stopLoadMore();
					}
				}

				break;

			case 500:

				if (msg.obj != null) {
					owner.showToast(msg.obj.toString());
				}
				if (!owner.hasMore) {
					PushMsgRecordActivity.setPage(owner, PushMsgRecordActivity.getPage(owner) - 1);
				}

				owner.refreshView.stopRefresh();
				owner.refreshView.stopLoadMore();

				break;
		}
		return false;
	}
}
