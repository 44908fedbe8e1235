/*
 * Validates the registration form and sends the register request to the activity's handler. Checks
 * run in the order phone, code, password, confirmation, and the first one that fails shows a toast
 * and stops the click. For a third-party registration the account details come from the launching
 * intent plus the nickname field, and the type changes from 1 to 3. Otherwise those values stay
 * empty.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.RegisterActivity;

import app.config.AppConstants;
import app.net.ApiRequests;
import util.StringUtils;

public class RegisterSubmitClickListener implements View.OnClickListener {

    private final RegisterActivity activity;

    public RegisterSubmitClickListener(RegisterActivity activity) {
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
        String code = RegisterActivity.getCodeEdit(activity).getText().toString();
        if (StringUtils.isEmpty(code)) {
            activity.showToast("请输入验证码");
            return;
        }
        String password = RegisterActivity.getPasswordEdit(activity).getText().toString();
        String confirmPassword = RegisterActivity.getConfirmEdit(activity).getText().toString();
        if (StringUtils.isEmpty(password)) {
            activity.showToast("请输入密码");
            return;
        } else if (!password.equals(confirmPassword)) {
            activity.showToast("密码输入不一致");
            return;
        }
        // Defaults for a plain phone registration: empty third-party fields and type 1.
        String thirdParty = "";
        String uid = "";
        String nickname = "";
        String gender = "";
        String iconUrl = "";
        String accessToken = "";
        String refreshToken = "";
        String expiration = "";
        int type = 1;
        // Any intent extra that is missing comes back as null from getStringExtra and is sent as
        // null.
        if (RegisterActivity.isThirdParty(activity)) {
            thirdParty = activity.getIntent().getStringExtra(
                    "thirdParty");// 第三方登录
            uid = activity.getIntent().getStringExtra("uid");
            // The nickname is read from the form, unlike the other third-party values.
            nickname = RegisterActivity.getNicknameEdit(activity).getText().toString();
            gender = activity.getIntent().getStringExtra("gender");
            iconUrl = activity.getIntent().getStringExtra("iconurl");
            accessToken = activity.getIntent().getStringExtra("accessToken");
            refreshToken = activity.getIntent()
                    .getStringExtra("refreshToken");
            expiration = activity.getIntent().getStringExtra("expiration");
            type = 3;
        }
        activity.showProgressDialog();
        // The reply to this request is delivered to the activity's handler.
        ApiRequests.register(
                RegisterActivity.getHandler(activity), phone, password, code,
                AppConstants.appTag, type, thirdParty, uid, nickname,
                gender, iconUrl, accessToken, refreshToken, expiration);
    }
}
