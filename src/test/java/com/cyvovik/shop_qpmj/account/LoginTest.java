package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.RegisterActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import util.CryptoUtil;
import util.PrefUtil;

/** Account login (and the account it keeps for the auto login at start), and QQ / WeChat / Weibo login. */
public class LoginTest extends AccountTestBase {

    /** 我的 header while logged out → LoginActivity (gate) → 登录. */
    static LoginActivity openLogin(MainActivity main) {
        mineTab(main).rootView.findViewById(R.id.tv_user_layout).performClick();
        return next(main, LoginActivity.class);
    }

    /** Phone + password → the server accepts the password form, the user is set, the screen closes. */
    @Test
    public void accountLoginSetsUserAndCloses() {
        LoginActivity login = openLogin(startApp());
        login.username.setText(PHONE);
        login.pwd.setText(PASSWORD);
        login.btn_login.performClick();

        waitFor(MainApplication::isLoggedIn);
        assertEquals("登录成功", toasted());
        assertEquals("张三", MainApplication.getCurrentUser().getTruename());
        assertTrue(login.isFinishing());
        Application app = login.getApplication();
        assertEquals(CryptoUtil.hash(PASSWORD), PrefUtil.getString(app, "key_pwd", ""));   // no plain text kept
        assertEquals("auth-1", PrefUtil.getString(app, "talk_auth_key", ""));
        assertTrue(PrefUtil.getString(app, "talk_base_url", "").endsWith("TalkModel/"));

        resetStaticState();                          // the app is started anew, 自动登录 not ticked
        LoginActivity again = openLogin(startApp());
        assertEquals(PHONE, again.username.getText().toString());
        again.btn_login.performClick();              // the form the app filled in logs in
        waitFor(MainApplication::isLoggedIn);
        assertEquals("张三", MainApplication.getCurrentUser().getTruename());
    }

    /** Empty fields are refused before sending; a wrong password is toasted and the screen stays. */
    @Test
    public void emptyFieldsAndWrongPasswordKeepLoginOpen() {
        LoginActivity login = openLogin(startApp());
        login.btn_login.performClick();
        assertEquals("请输入用户名", toasted());
        login.username.setText(PHONE);
        login.btn_login.performClick();
        assertEquals("请输入密码", toasted());

        login.pwd.setText("wrong-pwd");
        login.btn_login.performClick();
        awaitToast("用户名或密码错误");
        assertFalse(MainApplication.isLoggedIn());
        assertFalse(login.isFinishing());
        assertFalse(loadingShown());
    }

    /**
     * A login by hand with 自动登录 ticked keeps the account in the form the next start
     * sends again (the start's own cases are in start/AutoLoginTest).
     */
    @Test
    public void autoLoginAtStartUsesStoredPassword() {
        LoginActivity login = openLogin(startApp());
        tapText(login.getWindow().getDecorView(), "自动登录");
        login.username.setText(PHONE);
        login.pwd.setText(PASSWORD);
        login.btn_login.performClick();
        waitFor(MainApplication::isLoggedIn);

        resetStaticState();                          // the app is started anew
        MainActivity main = startApp();
        waitFor(MainApplication::isLoggedIn);
        assertEquals("1", MainApplication.getCurrentUser().getId());
        assertEquals("张三", text(mineTab(main).rootView, R.id.settings_person_name));
    }

    /** QQ login on a device without the QQ app: the sign-in stand-in fails, the app toasts, nothing is sent. */
    @Test
    public void qqLoginWithoutPlatformAppFails() {
        LoginActivity login = openLogin(startApp());
        tapText(login.getWindow().getDecorView(), "QQ登录");
        assertEquals("登录授权失败", toasted());
        tapText(login.getWindow().getDecorView(), "微信登录");
        assertEquals("登录授权失败", toasted());
        assertFalse(MainApplication.isLoggedIn());
        assertFalse(loadingShown());
    }

    /**
     * A platform account the server does not know (ret 450) goes to registration with its
     * profile; once registered, the same platform account logs in.
     */
    @Test
    public void unknownPlatformAccountRegistersThenLogsIn() {
        LoginActivity login = openLogin(startApp());
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "qq-uid-77");
        qq.put("name", "企鹅用户");
        qq.put("gender", "男");
        login.authListener.onComplete(SHARE_MEDIA.QQ, 0, qq);   // as the platform would answer
        awaitToast("该账号尚未绑定，请先注册");

        RegisterActivity reg = next(login, RegisterActivity.class);
        assertEquals(View.VISIBLE, reg.third_party.getVisibility());
        assertEquals("企鹅用户", reg.nicknameEdit.getText().toString());
        reg.phoneEdit.setText("13900000077");
        reg.sendCodeButton.performClick();
        reg.codeEdit.setText(smsCode());
        reg.passwordEdit.setText("qq7777");
        reg.confirmEdit.setText("qq7777");
        reg.registerButton.performClick();
        awaitToast("注册成功");
        assertTrue(reg.isFinishing());

        login.authListener.onComplete(SHARE_MEDIA.QQ, 0, qq);
        waitFor(MainApplication::isLoggedIn);
        assertEquals("企鹅用户", MainApplication.getCurrentUser().getUsername());
        assertTrue(login.isFinishing());
    }
}
