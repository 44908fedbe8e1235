/*
 * Applies the merchant detail reply to MerchantActivity. A what of 200 with a ret of 200 stores
 * the merchant and calls initData to redraw the screen. A what of 500 shows its error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.bean.MerchantDetailResp;

public class MerchantDetailHandler implements Handler.Callback {
    public final MerchantActivity activity;

    public MerchantDetailHandler(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                MerchantDetailResp resp = (MerchantDetailResp) msg.obj;
                if (resp != null) {
                    // Any other ret is dropped silently, and the merchant stored earlier, if any,
                    // stays in place.
                    if (resp.getRet() == 200) {
                        MerchantActivity.setMerchant(activity, resp.getMerchant());
                        activity.initData();
                    }
                }
                break;

            case 500:
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                }
                break;
        }

        return false;
    }
}
