/*
 * Confirm handler of the password dialog. It reads the entered text from the clicked view's tag
 * and stores it as the activity's remark, then fetches a server timestamp whose result goes to the
 * activity's result handler.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;

import app.net.ApiRequests;

public class OrderConfirmPasswordVerifyClickListener implements View.OnClickListener {

    private final OrderConfirmPasswordClickListener listener;

    public OrderConfirmPasswordVerifyClickListener(OrderConfirmPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null tag becomes empty text, which the check below rejects.
        OrderConfirmActivity.setRemark(listener.listener.activity, (view.getTag() != null ? view.getTag().toString() : ""));
        if (TextUtils.isEmpty(OrderConfirmActivity.getRemark(listener.listener.activity))) {
            listener.listener.activity.showToast("密码不能为空！");
        } else {
            listener.listener.activity.showProgressDialog();
            // The order is submitted later, from the result handler, once the timestamp arrives.
            ApiRequests.getTimestamp(OrderConfirmActivity.getResultHandler(listener.listener.activity));
        }
    }
}
