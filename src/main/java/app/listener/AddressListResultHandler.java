/*
 * Applies the result of an address list request to the owning screen. A 200 message carries a
 * UserAddressResp, which is stored on the owner, merged into mData and passed to the adapter. A
 * 500 message carries an error whose text is shown. Either way, the refresh view's pending
 * animation is stopped.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.bean.UserAddressResp;

public class AddressListResultHandler implements Handler.Callback {

    private final UserAddressActivity owner;

    public AddressListResultHandler(final UserAddressActivity userAddressActivity) {
        this.owner = userAddressActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 200:
            owner.addressResp = (UserAddressResp) msg.obj;
            if (owner.addressResp != null) {
                if (owner.addressResp.getRet() == 200) {
                    // Page 1 replaces the list so a pull-to-refresh does not duplicate rows; later
                    // pages append.
                    if (UserAddressActivity.getPageNo(owner) == 1) {
                        owner.mData.clear();
                    }
                    owner.mData.addAll(owner.addressResp.getRows());
                    owner.adapter.setData(owner.mData);
                    owner.adapter.notifyDataSetChanged();
                } else {
                    owner.showToast(owner.addressResp.getMsg());
                }
                // hasMore picks the indicator to stop: true stops the refresh header, false stops
                // the load-more footer.
                if (owner.hasMore) {
                    owner.refreshView.stopRefresh();
                } else {
                    owner.refreshView.stopLoadMore();
                }
                // Once the local count reaches the server total, for example 20 of 20, load-more
                // is marked complete.
                if (owner.mData.size() >= owner.addressResp.getTotal()) {
                    owner.refreshView.setLoadComplete(true);
                }
            }
            break;
        case 500:
            if (msg.obj != null) {
                owner.showToast(msg.obj.toString());
            }
            owner.refreshView.stopRefresh();
            owner.refreshView.stopLoadMore();
            break;
        }
        return false;
    }
}
