/*
 * Applies a merchant list reply to the company contact list screen. On success it merges rows into
 * mData; on failure it keeps the page counter consistent. Page 1 clears the list before adding
 * rows, and once the local count reaches the server total, load-more is marked complete.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.CompanyContactListActivity;
import com.cyvovik.shop_qpmj.bean.MerchantResp;

public class ContactListResultHandler implements Handler.Callback {

	private final CompanyContactListActivity owner;

	public ContactListResultHandler(final CompanyContactListActivity companyContactListActivity) {
		this.owner = companyContactListActivity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			owner.merchantResp = (MerchantResp) msg.obj;
			if (owner.merchantResp != null) {
				if (owner.merchantResp.getRet() == 200) {
					if (CompanyContactListActivity.getPage(owner) == 1) {
						owner.mData.clear();
					}
					owner.mData.addAll(owner.merchantResp.getRows());
					owner.adapter.setData(owner.mData, null);
					owner.adapter.notifyDataSetChanged();
				} else {
					owner.showToast(owner.merchantResp.getMsg());
					// 更多失败时页号退回，下次仍取这一页
					if (!owner.hasMore) {
						CompanyContactListActivity.setPage(owner, CompanyContactListActivity.getPage(owner) - 1);
					}
				}
				// hasMore picks the indicator to stop: true stops the refresh header, false stops
				// the load-more footer.
				if (owner.hasMore) {
					owner.refreshView.stopRefresh();
				} else {
					owner.refreshView.stopLoadMore();
				}
				if (owner.mData.size() >= owner.merchantResp.getTotal()) {
					owner.refreshView.setLoadComplete(true);
				}
			}
			break;
		case 500:
			if (msg.obj != null) {
				owner.showToast(msg.obj.toString());
			}
			// Network failure gets the same rollback as a failed ret: with hasMore false, page 3
			// drops back to 2, so the next load-more asks for page 3 again.
			if (!owner.hasMore) {
				CompanyContactListActivity.setPage(owner, CompanyContactListActivity.getPage(owner) - 1);
			}
			owner.refreshView.stopRefresh();
			owner.refreshView.stopLoadMore();
			break;
		}
		return false;
	}
}
