/*
 * Submit step of order confirmation. An order that spends score must first pass a login-password
 * input dialog, whose confirm button runs OrderConfirmPasswordVerifyClickListener. Any other order
 * is submitted at once with an empty remark and timestamp.
 */
package app.listener;

import android.text.InputType;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;

import app.ui.dialog.DialogUtils;

public class OrderConfirmPasswordClickListener implements View.OnClickListener {

    final OrderConfirmSubmitListener listener;

    public OrderConfirmPasswordClickListener(OrderConfirmSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Any positive total score triggers the password check; zero or less skips it.
        if (OrderConfirmActivity.getConfirmOrder(listener.activity).getTotalScore() > 0) {
            listener.activity.showToast("您使用了虚拟资产，需要确认您的登录密码！");
            DialogUtils.showInputDialog(listener.activity, "登录密码",
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, "",
                    new OrderConfirmPasswordVerifyClickListener(OrderConfirmPasswordClickListener.this), null);
        } else {
            OrderConfirmActivity.callSubmitOrder(listener.activity, "", "");
        }
    }
}
