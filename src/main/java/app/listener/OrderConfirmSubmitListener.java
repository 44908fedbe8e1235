/*
 * Drives order submission from the confirm-order screen. It blocks when a problem is reported,
 * requires login, and then asks for confirmation, warning when goods from several shops will split
 * into several orders. The confirm button continues through OrderConfirmPasswordClickListener and
 * cancel goes to EmptyClickListener, both built with this listener.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.ui.dialog.DialogUtils;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;

/**
 * 确认订单Activity的提交订单按钮点击事件的监听器。
 */
public class OrderConfirmSubmitListener implements View.OnClickListener {

    public final OrderConfirmActivity activity;

    public OrderConfirmSubmitListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Submission is considered only when there is no confirm order or its arg1 is empty; a
        // non-empty arg1 is shown as a toast and blocks submission.
        if (OrderConfirmActivity.getConfirmOrder(activity) == null || TextUtils.isEmpty(OrderConfirmActivity.getConfirmOrder(activity).getArg1())) {

            // Login is checked before the null order check, so a logged-out user is sent to login
            // even when no order has been loaded.
            if (!MainApplication.isLoggedIn()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            }

            // A logged-in user with no loaded order gets neither a dialog nor a toast.
            if (OrderConfirmActivity.getConfirmOrder(activity) == null) {
                return;
            }

            String message = "确定提交订单么？";
            int group = OrderConfirmActivity.getConfirmOrder(activity).getShopCartListGroupByMerchant().size();
            // The count is the number of merchant groups; with goods from 3 shops the message says
            // 3 orders will be created.
            if (group > 1) {
                message = "您选择了多个店铺的商品，将产生" + OrderConfirmActivity.getConfirmOrder(activity).getShopCartListGroupByMerchant().size() + "个订单，确定提交订单么？";
            }
            DialogUtils.showDialogWithTexts(activity, activity.getString(R.string.noticeDialog_title), message,
                    activity.getString(R.string.noticeDialog_confirm), new OrderConfirmPasswordClickListener(this),
                    activity.getString(R.string.noticeDialog_cancel), new EmptyClickListener(this));
        } else {
            activity.showToast(OrderConfirmActivity.getConfirmOrder(activity).getArg1());
        }
    }

}
