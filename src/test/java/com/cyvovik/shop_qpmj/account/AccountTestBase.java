package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helper.LoginManager;
import app.ui.dialog.loading.LoadingDialog;
import app.update.AppUpdater;
import app.update.UpdateManager;
import util.CryptoUtil;

/** Account flows (jobs A1–A18, S2, S3) from the app's start, against the server stand-in. */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void resetStatics() {
        // Static state outlives Robolectric's per-test application.
        MainApplication.setUser(null);
        HomeFragment.instance = null;
        QuanziFragment.instance = null;
        MaidongFragment.instance = null;
        ShopcartFragment.instance = null;
        MineFragment.instance = null;
        MainActivity.exitPending = false;
        AppUpdater.mInstance = null;
        UpdateManager.mCallback = null;
    }

    /** The second seed user (same password), for tests that change the user on the server. */
    static final String PHONE2 = "13800000002";

    static MainActivity startLoggedIn() {
        MainActivity main = startApp();
        login(main);
        return main;
    }

    static MainActivity startLoggedInAs(String phone) {
        MainActivity main = startApp();
        new LoginManager().startAccountLogin(main, phone, CryptoUtil.hash(PASSWORD), false, false);
        waitFor(MainApplication::isLoggedIn);
        return main;
    }

    /** Taps the 我的 tab. */
    static MineFragment mineTab(MainActivity main) {
        main.tabHost.getTabWidget().getChildAt(4).performClick();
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

    /** Taps the view showing exactly this text (rows the layouts wire by android:onClick). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view with text " + text, v);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the stand-in's "验证码已发送：NNNNNN" toast and returns the code (the SMS a user would read). */
    static String smsCode() {
        waitFor(() -> toast() != null && toast().startsWith("验证码已发送"));
        Matcher m = Pattern.compile("(\\d{6})").matcher(toast());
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

    /** Lays the list out and returns the view of row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    interface Request {
        void send(Handler h);
    }

    /** Sends one of the app's requests (test set-up) and waits for its answer. */
    static BaseResp call(Request request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        Handler h = new Handler(Looper.getMainLooper(), msg -> {
            answer.set(msg.obj != null ? msg.obj : "");
            return true;
        });
        request.send(h);
        waitFor(() -> answer.get() != null);
        assertTrue("server error: " + answer.get(), answer.get() instanceof BaseResp);
        return (BaseResp) answer.get();
    }

    /** The next activity the given one started, past the system's permission requests. */
    static Intent nextStarted(Activity from) {
        Intent i;
        do {
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()));
        return i;
    }

    /** Taps the confirm button of the app's two-button dialog. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(R.id.dialog_confirm).performClick();
    }
}
