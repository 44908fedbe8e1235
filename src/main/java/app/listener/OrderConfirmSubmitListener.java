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

    private final OrderConfirmActivity host;

    public OrderConfirmSubmitListener(OrderConfirmActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Submission goes ahead only when there is no confirm order or its arg1 is empty; a
        // non-empty arg1 is shown as a toast and blocks submission.
        if (host.getConfirmOrder() == null || TextUtils.isEmpty(host.getConfirmOrder().getArg1())) {

            // Logged-out users are sent to login and no dialog is shown, so they must tap submit
            // again afterwards.
            if (!MainApplication.isLoggedIn()) {
                Intent intent = new Intent(host, LoginActivity.class);
                host.startActivity(intent);
                return;
            }

            String message = "确定提交订单么？";
            // One order is produced per merchant group. With 3 groups, the prompt says 3 orders
            // will be created.
            int group = host.getConfirmOrder().getShopCartListGroupByMerchant().size();
            if (group > 1) {
                message = "您选择了多个店铺的商品，将产生" + host.getConfirmOrder().getShopCartListGroupByMerchant().size() + "个订单，确定提交订单么？";
            }
            DialogUtils.showDialogWithTexts(host, host.getString(R.string.noticeDialog_title), message,
                    host.getString(R.string.noticeDialog_confirm), new OrderConfirmPasswordClickListener(this),
                    host.getString(R.string.noticeDialog_cancel), new EmptyClickListener(this));
        } else {
            host.showToast(host.getConfirmOrder().getArg1());
        }
    }

}
