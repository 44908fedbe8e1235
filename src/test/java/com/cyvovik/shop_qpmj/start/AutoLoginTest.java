/*
 * Checks login at start-up. keepAccount writes the flag, the phone and the password hash that the
 * app reads at launch. Each test then starts the app and checks whether MainApplication ends up
 * logged in, and what the screen or a toast shows.
 */
package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.CryptoUtil;
import util.PrefUtil;

/** Logging in at start with the account kept by the "auto login" box. */
public class AutoLoginTest extends StartBase {

    /**
     * The password is stored as CryptoUtil.hash of the plain text. A wrong plain password here
     * therefore keeps a wrong hash, and the server refuses it.
     */
    private static void keepAccount(String pwd) {
        Context app = RuntimeEnvironment.getApplication();
        PrefUtil.putBoolean(app, "key_auto_login", true);
        PrefUtil.putString(app, "key_username", PHONE);
        PrefUtil.putString(app, "key_pwd", CryptoUtil.hash(pwd));     // as a login keeps it
    }

    @Test
    public void keptAccountLogsInAndMineShowsTheName() {
        keepAccount(PASSWORD);
        MainActivity main = startApp();
        waitFor(MainApplication::isLoggedIn);
        assertEquals(PHONE, MainApplication.getCurrentUser().getPhone());
        // Waiting for the talk_auth_key preference to fill lets the work that follows login finish
        // before tab 4 is opened.
        waitFor(() -> !TextUtils.isEmpty(PrefUtil.getString(main, "talk_auth_key", "")));
        // Tab 4 holds MineFragment, whose name view is only read once it exists.
        tapTab(main, 4);
        waitFor(() -> MineFragment.getInstance().userNameText != null);
        assertEquals("张三", MineFragment.getInstance().userNameText.getText().toString());
    }

    @Test
    public void wrongKeptPasswordToastsTheServerAnswer() {
        keepAccount("654321");
        startApp();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MainApplication.isLoggedIn());
    }

    @Test
    public void autoLoginOffSendsNoLogin() {
        keepAccount(PASSWORD);
        // Turning the flag off after keepAccount leaves the phone and hash in place, so only the
        // flag decides whether a login is sent.
        PrefUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_auto_login", false);
        startApp();
        home();
        // A second of idle time gives any login request the chance to answer before the check that
        // none succeeded.
        idleFor(1000);
        assertFalse(MainApplication.isLoggedIn());
    }
}
