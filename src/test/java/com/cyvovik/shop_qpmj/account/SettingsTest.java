package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.AboutActivity;
import com.cyvovik.shop_qpmj.activity.FeedbackActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.net.ApiConfig;
import util.PrefUtil;

/** Push switch, feedback, about (version check, agreement) and log out. */
public class SettingsTest extends AccountTestBase {

    /** 我的 → 设置 row → the settings screen. */
    static SettingsActivity openSettings(MainActivity main) {
        mineTab(main).rootView.findViewById(R.id.settings_logout).performClick();
        return next(main, SettingsActivity.class);
    }

    /** Switching push off is kept across visits. */
    @Test
    public void pushSwitchIsKept() {
        MainActivity main = startApp();
        SettingsActivity settings = openSettings(main);
        assertTrue(settings.pushCheckBox.isChecked());
        settings.pushCheckBox.performClick();
        assertFalse(PrefUtil.getBoolean(settings.getApplication(), "key_is_push", true));

        settings.finish();
        assertFalse(openSettings(main).pushCheckBox.isChecked());
    }

    /** 意见反馈 → text → sent; the server's thanks are toasted and the screen closes. */
    @Test
    public void sendFeedback() {
        SettingsActivity settings = openSettings(startApp());
        tapText(settings.getWindow().getDecorView(), "意见反馈");
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        feedback.submitBtn.performClick();
        assertEquals("请输入反馈内容", toasted());
        assertFalse(feedback.isFinishing());

        feedback.contentEt.setText("希望增加夜间模式");
        feedback.contactEt.setText("13800000001");
        feedback.submitBtn.performClick();
        awaitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        assertFalse(loadingShown());
    }

    /** 关于我们 → version shown; 检查更新 answers "已是最新版本"; 用户协议 opens the agreement page. */
    @Test
    public void aboutChecksVersionAndOpensAgreement() {
        SettingsActivity settings = openSettings(startApp());
        tapText(settings.getWindow().getDecorView(), "关于我们");
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("V1.0", text(about.getWindow().getDecorView(), R.id.version));

        about.findViewById(R.id.check_update).performClick();
        awaitToast("已是最新版本");
        assertFalse(loadingShown());

        about.findViewById(R.id.user_agreement).performClick();
        WebActivity web = next(about, WebActivity.class);
        assertEquals(ApiConfig.HOST + "user_agreement.html", web.getIntent().getStringExtra("url"));
        assertEquals("用户协议", web.getIntent().getStringExtra("title"));
    }

    /** 退出登录 → confirm → saved password and user cleared, the server's answer toasted. */
    @Test
    public void logoutFromSettings() {
        MainActivity main = startLoggedIn();
        PrefUtil.setPreferenceString(main.getApplication(), "key_pwd", PASSWORD);
        SettingsActivity settings = openSettings(main);
        settings.logoutButton.performClick();
        assertEquals("确定退出当前保存账号？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_content));
        confirm();
        assertFalse(MainApplication.isLoggedIn());
        assertEquals("", PrefUtil.getString(main.getApplication(), "key_pwd", ""));
        awaitToast("已退出登录");
        assertFalse(loadingShown());

        // back on 我的, the page shows none of the badges of the user who left
        tapTab(main, 0);
        assertFalse(mineTab(main).count_dsh.isShowBadge());
    }

    /** Logging out from the profile closes it; with nobody logged in the app says so. */
    @Test
    public void logoutFromProfileThenAgain() {
        MainActivity main = startLoggedIn();
        UserInfoActivity info = openProfile(main);
        info.findViewById(R.id.btn_logout).performClick();
        confirm();
        awaitToast("已退出登录");
        assertNull(MainApplication.getCurrentUser());
        assertTrue(info.isFinishing());

        SettingsActivity settings = openSettings(main);
        settings.logoutButton.performClick();
        confirm();
        assertEquals("已经退出", toasted());
    }
}
