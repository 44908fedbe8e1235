/*
 * Handles the reply to an order submission. On code 200 it shows the server message; when ret is
 * also 200 it flags the home cart for refresh, opens PayActivity for the returned order, or the
 * pending-payment order list if no order is returned, and then finishes the confirmation screen.
 * Code 500 shows the error text, and the progress dialog closes in both cases.
 */
package app.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.bean.SubmitOrderResp;

import util.PrefUtil;

public class OrderConfirmSubmitHandler implements Handler.Callback {

    private final OrderConfirmActivity activity;

    public OrderConfirmSubmitHandler(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {
            case 200:
                activity.dismissProgressDialog();
                SubmitOrderResp resp = (SubmitOrderResp) message.obj;
                if (resp != null) {
                    // The message is shown for every non-null response, whether or not it
                    // succeeded.
                    activity.showToast(resp.getMsg());
                    // 订单提交成功,去支付
                    if (resp.getRet() == 200) {
                        //通知首页刷新购物车
                        PrefUtil.putBoolean(activity.getApplication(),
                                "key_fresh_shopcart", true);

                        if (resp.getOrder() != null) {
                            Intent intent = new Intent(activity.getApplicationContext(),
                                    PayActivity.class);
                            intent.putExtra("subject", resp.getOrder().getMerchantname());
                            intent.putExtra("body", resp.getOrder().getName());
                            // The price is passed in its string form, made by concatenation with
                            // an empty string.
                            intent.putExtra("price",
                                    "" + resp.getOrder().getPrice());
                            intent.putExtra("orderid",
                                    resp.getOrder().getId());
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, OrderListActivity.class);
                            // State 0 is sent together with the 待付款 title.
                            intent.putExtra("state", 0);
                            intent.putExtra("title", "待付款");
                            activity.startActivity(intent);
                        }
                        // Finishing after either start removes the confirmation page from the back
                        // stack, so Back does not return to an order that was already submitted.
                        activity.finish();
                    }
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
