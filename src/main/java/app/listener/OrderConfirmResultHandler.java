/*
 * Receives the timestamp reply in the password-confirmed order flow and submits the order with the
 * stored remark and that timestamp. Code 500 shows the error text, and the progress dialog closes
 * in both cases.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class OrderConfirmResultHandler implements Handler.Callback {

    private final OrderConfirmActivity activity;

    public OrderConfirmResultHandler(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {

            case 200:
                activity.dismissProgressDialog();
                BaseResp baseRep = (BaseResp) message.obj;
                // Only a response whose ret is 200 leads to submission. A null or failed response
                // closes the dialog and shows no message.
                if (baseRep != null && baseRep.getRet() == 200) {
                    String timestamp = baseRep.getArg1();//当前时间戳
                    OrderConfirmActivity.callSubmitOrder(activity, OrderConfirmActivity.getRemark(activity), timestamp);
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
