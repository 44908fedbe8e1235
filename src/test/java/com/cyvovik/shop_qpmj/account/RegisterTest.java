/*
 * Covers registration under Robolectric. Each test reaches RegisterActivity through the login
 * screen's register link and fills the form field by field. The SMS code is read with smsCode
 * after the send button is tapped. The countdown and the button state are read after idling the
 * looper. Success is proved by logging in with the new account on the same login screen that
 * opened the register page.
 */
package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.RegisterActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

import org.junit.Test;

import app.net.ApiConfig;

/** Register an account from the login screen. */
public class RegisterTest extends AccountTestBase {

    static RegisterActivity openRegister(LoginActivity login) {
        // goto_reg is the login screen's register link; next returns the RegisterActivity that the
        // tap started.
        login.goto_reg.performClick();
        return next(login, RegisterActivity.class);
    }

    /** Code sent and counted down, account registered, and the new account logs in. */
    @Test
    public void registerNewPhoneThenLogIn() {
        LoginActivity login = LoginTest.openLogin(startApp());
        RegisterActivity reg = openRegister(login);
        reg.phoneEdit.setText("13900000001");
        reg.sendCodeButton.performClick();
        String code = smsCode();
        // One idle second moves the count down by one from 120, so 119秒 shows that the countdown
        // runs; the button stays disabled while it does.
        idleFor(1000);
        assertEquals("119秒", reg.sendCodeButton.getText().toString());
        assertFalse(reg.sendCodeButton.isEnabled());

        reg.codeEdit.setText(code);
        reg.passwordEdit.setText("abc123");
        reg.confirmEdit.setText("abc123");
        reg.registerButton.performClick();
        awaitToast("注册成功");
        assertTrue(reg.isFinishing());

        // The login screen under the closed register page is reused, so a real login proves the
        // account exists.
        login.username.setText("13900000001");
        login.pwd.setText("abc123");
        login.btn_login.performClick();
        waitFor(MainApplication::isLoggedIn);
        assertEquals("13900000001", MainApplication.getCurrentUser().getPhone());
    }

    /** Checks in form order; a phone already registered gets the server's answer and no countdown. */
    @Test
    public void formChecksAndKnownPhone() {
        RegisterActivity reg = openRegister(LoginTest.openLogin(startApp()));
        // 1380000 has only 7 digits, so the send is refused with a toast.
        reg.phoneEdit.setText("1380000");
        reg.sendCodeButton.performClick();
        assertEquals("请输入正确的手机号", toasted());
        reg.phoneEdit.setText(PHONE);
        // The register button is tapped with fields still missing, so each check's toast appears
        // in form order.
        reg.registerButton.performClick();
        assertEquals("请输入验证码", toasted());
        reg.codeEdit.setText("123456");
        reg.passwordEdit.setText("abc123");
        // The two passwords differ in one character, so only the match check fails.
        reg.confirmEdit.setText("abc124");
        reg.registerButton.performClick();
        assertEquals("密码输入不一致", toasted());

        reg.sendCodeButton.performClick();
        awaitToast("该手机号已注册");
        // After a second of idling, the button still reads 获取验证码 and is enabled, which shows that
        // a refused send starts no countdown.
        idleFor(1000);
        assertEquals("获取验证码", reg.sendCodeButton.getText().toString());
        assertTrue(reg.sendCodeButton.isEnabled());
        assertFalse(reg.isFinishing());
    }

    /** The agreement link opens the agreement page. */
    @Test
    public void agreementLinkOpensPage() {
        RegisterActivity reg = openRegister(LoginTest.openLogin(startApp()));
        tapText(reg.getWindow().getDecorView(), "用户服务协议");
        WebActivity web = next(reg, WebActivity.class);
        assertEquals(ApiConfig.HOST + "user_agreement.html", web.getIntent().getStringExtra("url"));
        assertEquals("用户服务协议", web.getIntent().getStringExtra("title"));
    }
}
