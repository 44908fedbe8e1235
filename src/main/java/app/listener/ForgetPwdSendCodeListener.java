/*
 * Checks the phone number typed on the reset screen. If it passes, shows the progress dialog and
 * asks the server to send a code, with the reply going to the activity's timer handler.
 */
package app.listener;

import android.view.View;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.activity.ForgetPwdActivity;
import util.StringUtils;

public class ForgetPwdSendCodeListener implements View.OnClickListener {

    public final ForgetPwdActivity activity;

    public ForgetPwdSendCodeListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = ForgetPwdActivity.getPhoneEt(activity).getText().toString();
        if (StringUtils.isEmpty(phone)) {
            activity.showToast("请输入手机号");
        } else if (!phone.matches("1[0-9]{10}")) {
            activity.showToast("请输入正确的手机号");
        } else {
            activity.showProgressDialog();
            ApiRequests.sendPhoneCode(ForgetPwdActivity.getTimerHandler(activity), phone, 1);
        }
    }
}
