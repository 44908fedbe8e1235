/*
 * Applies goods-list request results that reach the activity's Handler: what 200 carries a
 * GoodsResp, what 500 an error object. A ret of 200 replaces rows on page 1 and appends them on
 * later pages, then refreshes the adapter. The canLoadMore flag picks which refresh indicator
 * stops and whether a failure steps the page index back.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.GoodsListActivity;
import com.cyvovik.shop_qpmj.bean.GoodsResp;

public class GoodsListActivityHandler implements Handler.Callback {
	private final GoodsListActivity activity;

	public GoodsListActivityHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override public boolean handleMessage(Message msg) {
		switch (msg.what){
			case 200:
				activity.goodsResp = (GoodsResp) msg.obj;
				if(activity.goodsResp != null){
					if(activity.goodsResp.getRet() == 200){
						// Page 1 starts fresh. Page 2 with 10 rows after 10 gives 20.
						if(GoodsListActivity.getPageIndex(activity) == 1){
							activity.mData.clear();
						}
						activity.mData.addAll(activity.goodsResp.getRows());
						activity.adapter.setData(activity.mData);
						activity.adapter.notifyDataSetChanged();
					}else{
						activity.showToast(activity.goodsResp.getMsg());
						// 更多失败时页号退回，下次仍取这一页
						if(!activity.canLoadMore){
							GoodsListActivity.setPageIndex(activity, GoodsListActivity.getPageIndex(activity) - 1);
						}
					}
					if(activity.canLoadMore){
						activity.refreshView.stopRefresh();
					}else{
						activity.refreshView.stopLoadMore();
					}
					// With 20 rows held and a total of 20, no further loading is offered.
					if(activity.mData.size() >= activity.goodsResp.getTotal()){
						activity.refreshView.setLoadComplete(true);
					}
				}
				break;
			case 500:
				if(msg.obj != null){
					activity.showToast(msg.obj.toString());
				}
				// Same page rollback as the ret failure path above.
				if(!activity.canLoadMore){
					GoodsListActivity.setPageIndex(activity, GoodsListActivity.getPageIndex(activity) - 1);
				}
				// Both indicators stop, since either kind of load may have failed.
				activity.refreshView.stopRefresh();
				activity.refreshView.stopLoadMore();
				break;
		}
		return false;
	}
}
