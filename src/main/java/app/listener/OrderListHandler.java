/*
 * Applies paged order replies to OrderListActivity. A successful page is added to mData and pushed
 * to the adapter. The running indicator is stopped, and a failed load-more rolls the page number
 * back.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.bean.OrderResp;

public class OrderListHandler implements Handler.Callback {
	private final OrderListActivity activity;

	public OrderListHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override public boolean handleMessage(Message msg) {
		switch (msg.what){
			case 200:
				activity.orderResp = (OrderResp) msg.obj;
				if(activity.orderResp != null){
					if(activity.orderResp.getRet() == 200){
						// Page 1 clears the old rows first, so a refresh replaces the list instead
						// of extending it.
						if(OrderListActivity.getPageNum(activity) == 1){
							activity.mData.clear();
						}
						activity.mData.addAll(activity.orderResp.getRows());
						activity.adapter.setData(activity.mData);
						activity.adapter.notifyDataSetChanged();
					}else{
						activity.showToast(activity.orderResp.getMsg());
						// 更多失败时页号退回，下次仍取这一页
						if(!activity.canLoadMore){
							OrderListActivity.setPageNum(activity, OrderListActivity.getPageNum(activity) - 1);
						}
					}
					// Only the indicator matching the request type is stopped: refresh when
					// canLoadMore is true, load-more otherwise.
					if(activity.canLoadMore){
						activity.refreshView.stopRefresh();
					}else{
						activity.refreshView.stopLoadMore();
					}
					// When loaded rows reach the server total, for example 30 of 30, load-more is
					// turned off.
					if(activity.mData.size() >= activity.orderResp.getTotal()){
						activity.refreshView.setLoadComplete(true);
					}
				}
				break;
			case 500:
				if(msg.obj != null){
					activity.showToast(msg.obj.toString());
				}
				// A load-more transport failure also steps the page back, for example from 4 to 3.
				// Both indicators are then stopped.
				if(!activity.canLoadMore){
					OrderListActivity.setPageNum(activity, OrderListActivity.getPageNum(activity) - 1);
				}
				activity.refreshView.stopRefresh();
				activity.refreshView.stopLoadMore();
				break;
		}
		return false;
	}
}
