/*
 * Handles the reply to an address change request on the address screen. The progress dialog is
 * dismissed in every case. A ret of 200 reloads the list, and any other ret or a 500 error shows
 * its message.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class AddressRefreshResultHandler implements Handler.Callback {

    private final UserAddressActivity owner;

    public AddressRefreshResultHandler(final UserAddressActivity userAddressActivity) {
        this.owner = userAddressActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 200:
            owner.dismissProgressDialog();
            final BaseResp resp = (BaseResp) msg.obj;
            if (resp != null) {
                if (resp.getRet() == 200) {
                    // Reloads through the refresh view, which runs the list request again instead
                    // of editing mData locally.
                    owner.refreshView.startRefresh();
                } else {
                    owner.showToast(resp.getMsg());
                }
            }
            break;
        case 500:
            owner.dismissProgressDialog();
            if (msg.obj != null) {
                owner.showToast(msg.obj.toString());
            }
            break;
        }
        return false;
    }
}
