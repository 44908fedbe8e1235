/*
 * Merges one page of goods from the server into the activity's mData and adapter, and ends the
 * pull-to-refresh or load-more animation. Page 1 replaces the list and later pages append.
 * canLoadMore decides which animation is stopped. When canLoadMore is false, a failed reply also
 * steps the page index back by one. Once mData holds at least getTotal() items, the refresh view
 * is marked load-complete.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;
import com.cyvovik.shop_qpmj.bean.GoodsResp;

public class GoodsListHandler implements Handler.Callback
{
	private final GoodsCollectionAndRecordActivity owner;

	public GoodsListHandler(GoodsCollectionAndRecordActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case 200:
				owner.goodsResp = (GoodsResp) msg.obj;
				if (owner.goodsResp != null) {

					if (owner.goodsResp.getRet() == 200) {
						if (GoodsCollectionAndRecordActivity.getPageIndex(owner) == 1) {
							owner.mData.clear();
						}
						owner.mData.addAll(owner.goodsResp.getRows());

						owner.adapter.setData(owner.mData);
						owner.adapter.notifyDataSetChanged();
					} else {
						owner.showToast(owner.goodsResp.getMsg());
						// 更多失败时页号退回，下次仍取这一页
						if (!owner.canLoadMore) {
							GoodsCollectionAndRecordActivity.setPageIndex(owner, GoodsCollectionAndRecordActivity.getPageIndex(owner) - 1);
						}
					}

					if (owner.canLoadMore) {
						owner.refreshView.stopRefresh();
					} else {
						owner.refreshView.stopLoadMore();
					}

					// For example, a total of 23 with 23 items held marks loading complete, while
					// 20 of 23 leaves load-more open.
					if (owner.mData.size() >= owner.goodsResp.getTotal()) {
						owner.refreshView.setLoadComplete(true);
					}

				}
				break;

			case 500:
				if (msg.obj != null) {
					owner.showToast(msg.obj.toString());
				}
				if (!owner.canLoadMore) {
					GoodsCollectionAndRecordActivity.setPageIndex(owner, GoodsCollectionAndRecordActivity.getPageIndex(owner) - 1);
				}

				// The failure branch stops both animations without checking canLoadMore.
				owner.refreshView.stopRefresh();
				owner.refreshView.stopLoadMore();

				break;
		}
		return false;
	}
}
