/*
 * On click, validates the change-password form; if every check passes, it shows a progress dialog
 * and sends the request with the owner's handler, so the reply arrives there. Checks run in order
 * and stop at the first failure, each with its own toast: empty old password, empty new password,
 * new password not matching AppConstants.usernamePattern, and a confirmation that differs from the
 * new password.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ChangePwdActivity;

import java.util.regex.Pattern;

import app.config.AppConstants;
import app.net.ApiRequests;
import util.StringUtils;

public class ChangePwdClickListener implements View.OnClickListener {

    private final ChangePwdActivity owner;

    public ChangePwdClickListener(final ChangePwdActivity changePwdActivity) {
        this.owner = changePwdActivity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(ChangePwdActivity.getOldPwd(owner).getText().toString())) {
            owner.showToast("请输入旧密码");
            return;
        }

        if (StringUtils.isEmpty(ChangePwdActivity.getNewPwd(owner).getText().toString())) {
            owner.showToast("请输入新密码");
            return;
        }

        if (!Pattern.matches(AppConstants.usernamePattern, ChangePwdActivity.getNewPwd(owner).getText().toString())) {
            owner.showToast("密码只能为6-16位字母、数字或组合");
            return;
        }

        if (!ChangePwdActivity.getConfirmPwd(owner).getText().toString().equals(ChangePwdActivity.getNewPwd(owner).getText().toString())) {
            owner.showToast("请确认密码，密码输入不一致！");
            return;
        }

        owner.showProgressDialog();
        // The confirmation text is sent as the new password; the check above guarantees it equals
        // the new password field.
        ApiRequests.changePassword(ChangePwdActivity.getHandler(owner), ChangePwdActivity.getOldPwd(owner).getText()
                .toString(), ChangePwdActivity.getConfirmPwd(owner).getText().toString());
    }

}
