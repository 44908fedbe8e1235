/*
 * Checks the forgot-password form before asking for a reset, in this order: phone, then code, then
 * new password and confirmation. It stops at the first failure with a toast. Only when every check
 * passes does it show the progress dialog and send the reset, with the reply going to the
 * activity's handler.
 */
package app.listener;

import android.view.View;

import app.net.ApiRequests;

import util.StringUtils;

import com.cyvovik.shop_qpmj.activity.ForgetPwdActivity;

/**
 * 提交按钮点击事件
 */
public class ForgetPwdSubmitListener implements View.OnClickListener {
    public final ForgetPwdActivity activity;

    public ForgetPwdSubmitListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //手机号
        String mobileStr = ForgetPwdActivity.getPhoneEt(activity).getText().toString();
        if (StringUtils.isEmpty(mobileStr)) {
            activity.showToast("请输入手机号");
            return;
        } else {
            // Accepts exactly eleven digits starting with 1: 13812345678 passes, while 23812345678
            // or a ten-digit number fails.
            if (!mobileStr.matches("1[0-9]{10}")) {
                activity.showToast("请输入正确的手机号");
                return;
            }
        }
        //验证码
        if (StringUtils.isEmpty(ForgetPwdActivity.getCodeEt(activity).getText().toString())) {
            activity.showToast("请输入验证码");
            return;
        }
        //修改密码
        String pwdStr = ForgetPwdActivity.getNewPwdEt(activity).getText().toString();
        String confirmStr = ForgetPwdActivity.getConfirmPwdEt(activity).getText().toString();
        if (StringUtils.isEmpty(pwdStr)) {
            activity.showToast("请输入密码");
            return;
        } else {
            // An empty confirmation also fails here, because the password is already known to be
            // non-empty.
            if (!pwdStr.equals(confirmStr)) {
                activity.showToast("密码输入不一致");
                return;
            }
        }
        activity.showProgressDialog();
        ApiRequests.resetPassword(ForgetPwdActivity.getHandler(activity), pwdStr, ForgetPwdActivity.getCodeEt(activity).getText().toString(), "", mobileStr, 1);
    }
}
