package com.cyvovik.shop_qpmj.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.loading.LoadingDialog;

/** Account flows from the app's start, against the server stand-in. */
public abstract class AccountTestBase extends AppTestBase {

    /** The second seed user (same password), for tests that change the user on the server. */
    static final String PHONE2 = "13800000002";

    static MainActivity startLoggedIn() {
        return startLoggedInAs(PHONE);
    }

    static MainActivity startLoggedInAs(String phone) {
        MainActivity main = startApp();
        login(main, phone);
        return main;
    }

    /** Taps the 我的 tab. */
    static MineFragment mineTab(MainActivity main) {
        tapTab(main, 4);
        waitFor(() -> MineFragment.instance != null && MineFragment.instance.rootView != null);
        return MineFragment.instance;
    }

    /** 我的 → the header row → the profile screen, loaded from the server. */
    static UserInfoActivity openProfile(MainActivity main) {
        mineTab(main).rootView.findViewById(R.id.tv_user_layout).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> info.userResp != null && !loadingShown());
        return info;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the stand-in's "验证码已发送：NNNNNN" toast and returns the code (the SMS a user would read). */
    static String smsCode() {
        waitFor(() -> toasted() != null && toasted().startsWith("验证码已发送"));
        Matcher m = Pattern.compile("(\\d{6})").matcher(toasted());
        m.find();
        return m.group(1);
    }

    /** True while the app's loading dialog is up. */
    static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The next activity the given one started, past the system's permission requests. */
    static Intent nextStarted(Activity from) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()));
        return i;
    }
}
