package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.AboutActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.net.ApiConfig;
import app.update.AppUpdater;

/** Update the app, at start and from About, against the server's version answer. */
public class UpdateTest extends AccountTestBase {

    /** Waits for the update dialog ("发现新版本") and returns it. */
    static AlertDialog updateDialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static AboutActivity openAbout(MainActivity main) {
        SettingsActivity settings = SettingsTest.openSettings(main);
        settings.aboutView.performClick();
        return next(settings, AboutActivity.class);
    }

    /** A newer version at start → 更新 → the APK is downloaded and handed to the package installer. */
    @Test
    public void newerVersionAtStartDownloadsAndInstalls() {
        server.config().addProperty("versionCode", 2);
        server.config().addProperty("versionMsg", "修复若干问题");
        server.config().addProperty("downloadUrl", "{host}files/shop_qpmj_2.apk");
        MainActivity main = startApp();
        AlertDialog dialog = updateDialog();
        assertEquals("修复若干问题", String.valueOf(shadowOf(dialog).getMessage()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // downloaded, then the installer needs the "unknown sources" permission first
        AtomicReference<Intent> asked = new AtomicReference<>();
        waitFor(() -> {
            Intent i = nextStarted(main);
            if (i != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(i.getAction())) {
                asked.set(i);
            }
            return asked.get() != null;
        });
        Intent permission = asked.get();
        File apk = new File(AppUpdater.apkPath);
        assertTrue(apk.length() > 0);
        assertEquals(main.getFilesDir(), apk.getParentFile());

        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(permission, Activity.RESULT_OK, null);
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
    }

    /** A download address that is a web page opens in the browser; nothing is downloaded. */
    @Test
    public void webPageDownloadOpensBrowser() {
        server.config().addProperty("versionCode", 2);
        server.config().addProperty("downloadUrl", "");
        MainActivity main = startApp();
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);                                 // the dialog delivers its button click through its handler
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ApiConfig.HOST + "mobile/download.html", browser.getDataString());
    }

    /** A manual check from About finds the newer version: toast and the update dialog. */
    @Test
    public void manualCheckFindsNewerVersion() {
        server.config().addProperty("versionCode", 1);
        MainActivity main = startApp();
        AboutActivity about = openAbout(main);
        server.config().addProperty("versionCode", 3);
        about.findViewById(R.id.check_update).performClick();
        awaitToast("发现新版本");
        assertFalse(loadingShown());
        AlertDialog dialog = updateDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();   // not forced: just closes
        idleFor(10);
        assertFalse(dialog.isShowing());
        assertSame(about, AppUpdater.getInstance().mActivity);
    }

    /** The version file cannot be fetched → "检查更新失败", the loading dialog closes. */
    @Test
    public void unreachableServerToastsFailure() {
        server.config().addProperty("versionCode", 1);
        MainActivity main = startApp();
        AboutActivity about = openAbout(main);
        ApiConfig.HOST = "http://localhost:1/";           // nothing listens there
        about.findViewById(R.id.check_update).performClick();
        awaitToast("检查更新失败，请稍后再试");
        assertFalse(loadingShown());
    }
}
