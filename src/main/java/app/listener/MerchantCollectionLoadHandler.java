/*
 * Applies a collected-merchants page response on the UI thread, where what 200 carries a
 * MerchantResp and what 500 an error text. On success, page index 1 replaces mData and later pages
 * are appended. After that, the indicator that matches isFirstPage is stopped. Clearing is keyed
 * on the page index, while the indicator and the rollback are keyed on isFirstPage, so the two
 * must agree when a load starts.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;
import com.cyvovik.shop_qpmj.bean.MerchantResp;

public class MerchantCollectionLoadHandler implements Handler.Callback {
	private final MerchantCollectionActivity activity;

	public MerchantCollectionLoadHandler(MerchantCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 200:
				// A null obj leaves the list and both indicators untouched.
				activity.merchantResp = (MerchantResp) msg.obj;
				if (activity.merchantResp != null) {
					if (activity.merchantResp.getRet() == 200) {
						//刷新第一页时清除缓存
						if (MerchantCollectionActivity.getPageIndex(activity) == 1) {
							activity.mData.clear();
						}
						activity.mData.addAll(activity.merchantResp.getRows());
						activity.adapter.setData(activity.mData);
						activity.adapter.notifyDataSetChanged();
					} else {
						activity.showToast(activity.merchantResp.getMsg());
						// 更多失败时页号退回，下次仍取这一页
						if (!activity.isFirstPage) {
							MerchantCollectionActivity.setPageIndex(activity, MerchantCollectionActivity.getPageIndex(activity) - 1);
						}
					}

					//显示刷新完成
					if (activity.isFirstPage) {
						activity.refreshView.stopRefresh();
					} else {
						activity.refreshView.stopLoadMore();
					}
					// Example: with total 12, pages of 10 and then 2 give 12 rows, so load-more is
					// switched off.
					if (activity.mData.size() >= activity.merchantResp.getTotal()) {
						activity.refreshView.setLoadComplete(true);
					}
				}
				break;
			// Both indicators are stopped whichever gesture started the load; a load-more's page is
			// put back.
			case 500:
				//显示错误信息
				if (msg.obj != null) {
					activity.showToast(msg.obj.toString());
				}
				if (!activity.isFirstPage) {
					MerchantCollectionActivity.setPageIndex(activity, MerchantCollectionActivity.getPageIndex(activity) - 1);
				}
				//显示刷新完成
				activity.refreshView.stopRefresh();
				activity.refreshView.stopLoadMore();
				break;
		}
		return false;
	}
}
