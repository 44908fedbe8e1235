/*
 * Drives the page-facing bridge methods the way a loaded page would. Each test opens a WebActivity
 * from the home search box, sends appbridge calls with exec, and checks either the visible effect
 * (toast, dialog, title, started Intent) or the javascript: callback string that lastJs reads
 * back. Preference calls within one test share the app's stored preferences, so a Set followed by
 * a Get returns the stored value. The callback formats that value by type: strings quoted,
 * booleans as 1 or 0, ints bare.
 */
package com.cyvovik.shop_qpmj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiConfig;

/** Page utilities, login and device info, and call, text and share from a page. */
public class BridgeUtilitiesTest extends WebTestBase {

    /** Toast, alert, progress, title and preferences, as a page asks for them. */
    @Test
    public void pageUtilities() {
        // openPage goes through the search page and JSSDKOpenUrl, so the page under test is a
        // second WebActivity opened with this title and url.
        WebActivity page = openPage("{\"title\":\"钱包\",\"url\":\"" + ApiConfig.HOST + "mobile/my_qianbao.html\"}");

        exec(page, "JSSDKToast", "{\"content\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // title, content and btnTxt become the dialog's title, its message and the text of its
        // positive button.
        exec(page, "JSSDKAlert", "{\"title\":\"提示\",\"content\":\"余额不足\",\"btnTxt\":\"知道了\"}");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(alert).getTitle().toString());
        assertEquals("余额不足", shadowOf(alert).getMessage().toString());
        // The alert must close after its button is clicked; the check waits until after
        // idleFor(100).
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertFalse(alert.isShowing());

        // A null argument sends no propertys parameter at all; show and dismiss both act on the
        // same latest dialog.
        exec(page, "JSSDKShowProgressDialog", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        exec(page, "JSSDKDismissProgressDialog", null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Setting the title must do two things: make titleView visible and replace its text.
        exec(page, "JSSDKSetCustomTitle", "{\"title\":\"我的钱包\"}");
        assertEquals(View.VISIBLE, page.titleView.getVisibility());
        assertEquals("我的钱包", page.titleView.getText().toString());

        exec(page, "JSSDKSetPreferenceString", "{\"key\":\"h5_tab\",\"value\":\"coupon\"}");
        // The empty default proves that coupon was read from storage, since the default could not
        // produce it; the string comes back in single quotes.
        exec(page, "JSSDKGetPreferenceString", "{\"key\":\"h5_tab\",\"defaultValue\":\"\"}");
        assertEquals("javascript:JSSDKGetPreferenceStringCallback(200, 'coupon');", lastJs(page));
    }

    /** Booleans reach the page as 1/0; an unset key answers its default. */
    @Test
    public void preferenceBooleanAsNumberAndDefaults() {
        WebActivity page = openSearchPage();
        // The key is unset, so the default false is answered and reaches the page as 0.
        exec(page, "JSSDKGetPreferenceBoolean", "{\"key\":\"h5_seen\",\"defaultValue\":false}");
        assertEquals("javascript:JSSDKGetPreferenceBooleanCallback(200, 0);", lastJs(page));
        exec(page, "JSSDKSetPreferenceBoolean", "{\"key\":\"h5_seen\",\"value\":true}");
        // No defaultValue is given here, so the 1 can only come from the true stored just before.
        exec(page, "JSSDKGetPreferenceBoolean", "{\"key\":\"h5_seen\"}");
        assertEquals("javascript:JSSDKGetPreferenceBooleanCallback(200, 1);", lastJs(page));
        // An int key that was never set answers its default of 5, written bare in the callback.
        exec(page, "JSSDKGetPreferenceInt", "{\"key\":\"h5_count\",\"defaultValue\":5}");
        assertEquals("javascript:JSSDKGetPreferenceIntCallback(200, 5);", lastJs(page));
    }

    /** An alert without title or button text still shows. */
    @Test
    public void alertWithoutTitleStillShows() {
        WebActivity page = openSearchPage();
        // Only content is given; the missing title and button text must not stop the dialog from
        // showing.
        exec(page, "JSSDKAlert", "{\"content\":\"已下架\"}");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("已下架", shadowOf(alert).getMessage().toString());
    }

    /** Logged out the page gets 400; logged in, the user JSON; the device info always. */
    @Test
    public void loginAndDeviceInfo() throws Exception {
        WebActivity page = openSearchPage();
        exec(page, "JSSDKGetLoginInfo", null);
        // Before login the page gets status 400 and an empty string.
        assertEquals("javascript:JSSDKGetLoginInfoCallback(400, '');", lastJs(page));

        login(page);
        exec(page, "JSSDKGetLoginInfo", null);
        String js = lastJs(page);
        assertTrue(js, js.startsWith("javascript:JSSDKGetLoginInfoCallback(200, '{"));
        // The text between the first and last single quote is the JSON object, e.g. '{"phone":…}'
        // gives {"phone":…}.
        JSONObject user = new JSONObject(js.substring(js.indexOf("'") + 1, js.lastIndexOf("'")));
        assertEquals(PHONE, user.getString("phone"));
        assertFalse(user.getString("key").isEmpty());

        // Device info needs no login; its values are compared with Robolectric's Build fields, and
        // SDK_INT arrives as a string.
        exec(page, "JSSDKGetDeviceInfo", null);
        js = lastJs(page);
        JSONObject device = new JSONObject(js.substring(js.indexOf("'") + 1, js.lastIndexOf("'")));
        assertEquals(Build.MODEL, device.getString("MODEL"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.getString("SDK_INT"));
    }

    /** A tel: link opens the dialer, JSSDKSendSms the SMS app, JSSDKShareTxtBySystem the chooser. */
    @Test
    public void callTextAndShareFromPage() {
        WebActivity page = openSearchPage();
        // navigate returns true when the app's WebViewClient takes the URL itself; a tel: link is
        // not a bridge call.
        assertTrue(navigate(page, "tel:4008001234"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().endsWith("4008001234"));

        // address becomes the smsto: data URI and content becomes the sms_body extra.
        exec(page, "JSSDKSendSms", "{\"address\":\"13800000002\",\"content\":\"到货了\"}");
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(Uri.parse("smsto:13800000002"), sms.getData());
        assertEquals("到货了", sms.getStringExtra("sms_body"));

        // The chooser carries title as EXTRA_TITLE and wraps a send Intent whose EXTRA_TEXT is
        // content.
        exec(page, "JSSDKShareTxtBySystem", "{\"title\":\"分享到\",\"content\":\"好物推荐\"}");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好物推荐", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
