/*
 * Validates the entered phone number, then shows the progress dialog and requests a verification
 * code, with the reply going to the activity's code handler.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.RegisterActivity;

import app.net.ApiRequests;
import util.StringUtils;

public class RegisterSendCodeClickListener implements View.OnClickListener {

    private final RegisterActivity activity;

    public RegisterSendCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        String phone = RegisterActivity.getPhoneEdit(activity).getText().toString();
        if (StringUtils.isEmpty(phone)) {
            activity.showToast("请输入手机号");
            return;
        } else if (!phone.matches("1[0-9]{10}")) {
            activity.showToast("请输入正确的手机号");
            return;
        }
        activity.showProgressDialog();//显示网络加载等待窗
        // The third argument, 0, is passed to the request unchanged.
        ApiRequests.sendPhoneCode(RegisterActivity.getCodeHandler(activity), phone, 0);
    }
}
