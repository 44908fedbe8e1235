/*
 * Handles the share-list reply for ZhuanqianActivity. A non-null code 200 result is stored as
 * shareResp, its rows fill the banner and the countdown starts. Code 500 shows the error text, and
 * the dialog closes in both cases.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;
import com.cyvovik.shop_qpmj.bean.ShareZhuanqianResp;

public class ZhuanqianMessageHandler implements Handler.Callback {

    private final ZhuanqianActivity activity;

    public ZhuanqianMessageHandler(ZhuanqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 200:
                activity.dismissProgressDialog();
                if (message.obj != null) {
                    // Stored on the activity because the share click listener later reads rows
                    // from shareResp by banner position.
                    activity.shareResp = (ShareZhuanqianResp) message.obj;
                    activity.showBanner(activity.shareResp.getRows());
                    activity.startCountdown();
                }
                break;
            case 500:
                activity.dismissProgressDialog();
                if (message.obj != null) {
                    activity.showToast(message.obj.toString());
                }
                break;
        }
        return false;
    }
}
