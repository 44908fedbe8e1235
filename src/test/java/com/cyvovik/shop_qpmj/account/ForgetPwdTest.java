package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.ForgetPwdActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;

import org.junit.Test;

/** Reset a forgotten password (changed on the second seed user; the other test uses the first). */
public class ForgetPwdTest extends AccountTestBase {

    /** 忘记密码 → code (counted down) → new password twice → reset; the new password logs in. */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = LoginTest.openLogin(startApp());
        login.forget_pwd.performClick();
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        forget.phoneEt.setText(PHONE2);
        forget.getCodeBtn.performClick();
        forget.codeEt.setText(smsCode());
        // One second on the main looper's clock moves the countdown to 59秒. While it runs the
        // button stays disabled.
        idleFor(1000);
        assertEquals("59秒", forget.getCodeBtn.getText().toString());
        assertFalse(forget.getCodeBtn.isEnabled());
        forget.newPwdEt.setText("reset2");
        forget.confirmPwdEt.setText("reset2");
        forget.submitBtn.performClick();
        awaitToast("密码重置成功");
        assertTrue(forget.isFinishing());

        // The login screen is still underneath. Logging in with the new password proves the server
        // stored it.
        login.username.setText(PHONE2);
        login.pwd.setText("reset2");
        login.btn_login.performClick();
        waitFor(MainApplication::isLoggedIn);
    }

    /** Form checks, and a wrong code is the server's to refuse (screen stays). */
    @Test
    public void resetChecksAndWrongCode() {
        LoginActivity login = LoginTest.openLogin(startApp());
        login.forget_pwd.performClick();
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        // A number starting with 2 is refused locally, before any request.
        forget.phoneEt.setText("23800000001");
        forget.getCodeBtn.performClick();
        assertEquals("请输入正确的手机号", toasted());
        forget.phoneEt.setText(PHONE);
        forget.submitBtn.performClick();
        assertEquals("请输入验证码", toasted());
        // No code was ever issued for PHONE, so the server has to refuse this one.
        forget.codeEt.setText("000000");
        forget.newPwdEt.setText("abc123");
        forget.confirmPwdEt.setText("abc12");
        forget.submitBtn.performClick();
        // The confirmation mismatch is checked only after the code field is filled.
        assertEquals("密码输入不一致", toasted());

        forget.confirmPwdEt.setText("abc123");
        forget.submitBtn.performClick();
        awaitToast("验证码已失效，请重新获取");
        // The refusal clears the loading dialog and keeps the screen open.
        assertFalse(loadingShown());
        assertFalse(forget.isFinishing());
    }
}
