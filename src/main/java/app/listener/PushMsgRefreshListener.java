/*
 * Prepares each push message load. Load-more sets hasMore false and advances the page. Refresh
 * sets hasMore true, returns to page 1 and clears the load-complete mark. Both then trigger the
 * load, and PushMsgRecordHandler reads these values when the reply arrives.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.PushMsgRecordActivity;

public class PushMsgRefreshListener extends XRefreshView.SimpleXRefreshListener
{
	private final PushMsgRecordActivity owner;

	public PushMsgRefreshListener(PushMsgRecordActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onLoadMore(boolean silent)
	{
		owner.hasMore = false;
		PushMsgRecordActivity.nextPage(owner);
		PushMsgRecordActivity.triggerLoad(owner);
	}

	@Override
	public void onRefresh()
	{
		owner.hasMore = true;
		// 加载最新数据
		PushMsgRecordActivity.setPage(owner, 1);
		owner.refreshView.setLoadComplete(false);

		PushMsgRecordActivity.triggerLoad(owner);

	}
}
