/*
 * Handles the server replies that reach the merchant list adapter's handler, such as save and
 * unsave results. Both outcomes close the hosting activity's progress dialog and show a short
 * toast with the reply message or the error text.
 */
package app.shop.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class MerchantHandlerCallback implements Handler.Callback {
    public final MerchantListAdapter adapter;

    public MerchantHandlerCallback(final MerchantListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 200: request succeeded, 500: request failed
        switch (msg.what) {
            case 200:
                ((BaseActivity)MerchantListAdapter.getContext(adapter)).dismissProgressDialog();
                if (msg.obj != null) {
                    final BaseResp resp = (BaseResp) msg.obj;
                    Toast.makeText(MerchantListAdapter.getContext(adapter), resp.getMsg(), Toast.LENGTH_SHORT).show();
                    resp.getRet();
                }
                break;
            case 500:
                ((BaseActivity)MerchantListAdapter.getContext(adapter)).dismissProgressDialog();
                if (msg.obj != null) {
                    Toast.makeText(MerchantListAdapter.getContext(adapter), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Returning false lets Handler.handleMessage run after this callback as well.
        return false;
    }
}
