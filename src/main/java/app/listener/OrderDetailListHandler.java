/*
 * Applies paged order-detail replies to OrderDetailListActivity. A successful page is added to
 * mData and pushed to the adapter. The refresh or load-more indicator is then stopped. The page
 * number steps back after a failed load-more.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderDetailListActivity;
import com.cyvovik.shop_qpmj.bean.OrderDetailResp;

public class OrderDetailListHandler implements Handler.Callback {
	private final OrderDetailListActivity activity;

	public OrderDetailListHandler(OrderDetailListActivity activity) {
		this.activity = activity;
	}

	@Override public boolean handleMessage(Message msg) {
		switch (msg.what){
			case 200:
				activity.orderDetail = (OrderDetailResp) msg.obj;
				if(activity.orderDetail != null){
					if(activity.orderDetail.getRet() == 200){
						// Page 1 replaces the list; for later pages, rows are appended to the
						// existing list.
						if(OrderDetailListActivity.getPageNum(activity) == 1){
							activity.mData.clear();
						}
						activity.mData.addAll(activity.orderDetail.getRows());
						activity.adapter.setData(activity.mData);
						activity.adapter.notifyDataSetChanged();
					}else{
						activity.showToast(activity.orderDetail.getMsg());
						// 更多失败时页号退回，下次仍取这一页
						if(!activity.canLoadMore){
							OrderDetailListActivity.setPageNum(activity, OrderDetailListActivity.getPageNum(activity) - 1);
						}
					}
					// canLoadMore is true for a refresh, as OrderDetailRefreshListener sets it,
					// and false for a load-more, so only the indicator that is running is stopped.
					if(activity.canLoadMore){
						activity.refreshView.stopRefresh();
					}else{
						activity.refreshView.stopLoadMore();
					}
					// For example, 20 rows loaded with a total of 20 marks loading complete, and
					// further load-more stops.
					if(activity.mData.size() >= activity.orderDetail.getTotal()){
						activity.refreshView.setLoadComplete(true);
					}
				}
				break;
			case 500:
				if(msg.obj != null){
					activity.showToast(msg.obj.toString());
				}
				// A transport failure during load-more also steps back the page number, for
				// example from 3 to 2. Both indicators are then stopped.
				if(!activity.canLoadMore){
					OrderDetailListActivity.setPageNum(activity, OrderDetailListActivity.getPageNum(activity) - 1);
				}
				activity.refreshView.stopRefresh();
				activity.refreshView.stopLoadMore();
				break;
		}
		return false;
	}
}
