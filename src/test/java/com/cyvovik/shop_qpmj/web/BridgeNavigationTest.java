package com.cyvovik.shop_qpmj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.liang.scancode.CommonScanActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.net.ApiConfig;

/** A page opens native screens and gets their results. */
public class BridgeNavigationTest extends WebTestBase {

    /** Exec opens the named screen with its extras; open starts any activity with the JSON as extras. */
    @Test
    public void pageOpensNativeScreens() {
        WebActivity page = openSearchPage();
        // The keyword field of the JSON becomes the keyword string extra of SearchActivity.
        exec(page, "JSSDKToSearchPage", "{\"keyword\":\"耳机\"}");
        SearchActivity search = next(page, SearchActivity.class);
        assertEquals("耳机", search.getIntent().getStringExtra("keyword"));

        // className is package/class. propertys is Base64 of a JSON object whose entries become
        // extras with their JSON types: the string orderid, the int state 10 and the boolean paid
        // false.
        assertTrue(navigate(page, "appbridge://open?className=com.cyvovik.shop_qpmj/com.cyvovik.shop_qpmj.activity.OrderDetailActivity&propertys="
                + base64("{\"orderid\":\"9001\",\"state\":10,\"paid\":false}")));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("com.cyvovik.shop_qpmj.activity.OrderDetailActivity", open.getComponent().getClassName());
        assertEquals("9001", open.getStringExtra("orderid"));
        // The defaults 0 and true differ from the expected values, so these checks fail if an
        // extra is absent.
        assertEquals(10, open.getIntExtra("state", 0));
        assertFalse(open.getBooleanExtra("paid", true));
    }

    /** Every other screen call opens its screen, with the page's values as extras. */
    @Test
    public void eachScreenCallOpensItsScreen() {
        WebActivity page = openSearchPage();
        // The page is logged in first, so every call in the table is made by a logged-in user.
        login(page);
        // Each row holds the function name, the JSON arguments, the expected activity's simple
        // name, and then an optional extra key with its expected string value. A null fourth
        // column skips the extra check.
        String[][] calls = {
                {"JSSDKToLoginPage", "{}", "LoginActivity", null, null},
                {"JSSDKToRegisterPage", "{}", "RegisterActivity", null, null},
                {"JSSDKToGoodsDetail", "{}", "GoodsDetailActivity", null, null},
                {"JSSDKToMerchantIndex", "{}", "MerchantActivity", null, null},
                {"JSSDKToGoodsClassifyList", "{}", "GoodsListActivity", null, null},
                {"JSSDKToShopCartPage", "{}", "ShopcartActivity", null, null},
                {"JSSDKMerchantForumList", "{\"merchantid\":\"1\",\"userid\":\"2\"}", "QuanziListActivity", "merchantid", "1"},
                {"JSSDKToRechargePage", "{\"subject\":\"充值\",\"body\":\"余额\",\"price\":\"50\",\"orderid\":\"9001\"}", "RechargeActivity", "price", "50"},
                {"JSSDKToChatPage", "{\"userid_other\":\"2\",\"title\":\"店家\",\"merchantid\":\"1\"}", "WebActivity", "toChatUserid", "2"},
        };
        for (String[] call : calls) {
            exec(page, call[0], call[1]);
            Intent started = shadowOf(page).getNextStartedActivity();
            // The function name is the assertion message, so a failure names the call that went
            // wrong.
            assertEquals(call[0], "com.cyvovik.shop_qpmj.activity." + call[2], started.getComponent().getClassName());
            if (call[3] != null) {
                assertEquals(call[0], call[4], started.getStringExtra(call[3]));
            }
        }
        // pics is one comma-separated string, and its two URLs must become two image items in the
        // preview's list extra.
        exec(page, "JSSDKImagePreview", "{\"pics\":\"" + ApiConfig.HOST + "files/g1.png," + ApiConfig.HOST + "files/g2.png\"}");
        Intent preview = started(page, ImagePreviewDelActivity.class);
        assertEquals(2, ((java.util.List<?>) preview.getSerializableExtra("extra_image_items")).size());

        // A url given to JSSDKOpenUrlBySystem leaves the app as a plain ACTION_VIEW intent with
        // that url as its data.
        exec(page, "JSSDKOpenUrlBySystem", "{\"url\":\"https://example.com/\"}");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/", browser.getDataString());

        // the share stand-in answers as a device without the platform's app
        exec(page, "JSSDKShareThirdParty", "{\"title\":\"好物\",\"url\":\"" + ApiConfig.HOST + "mobile/shop?id=1\",\"type\":1}");
        // When sharing cannot be done, the page hears back through JSSDKShareThirdPartyCallback
        // with code 500 and a message.
        assertEquals("javascript:JSSDKShareThirdPartyCallback(500, '分享错误');", lastJs(page));

        // Calls that need no arguments are sent with null.
        exec(page, "JSSDKFinishPage", null);
        assertTrue(page.isFinishing());
    }

    /** A page opened for a result closes with data; the opener's page gets it in JSSDKOpenUrlCallback. */
    @Test
    public void pageOpenedForResultReturnsData() {
        WebActivity opener = openSearchPage();
        // needResult true makes the page start for a result using the given requestCode 7, instead
        // of a plain start.
        exec(opener, "JSSDKOpenUrl", "{\"title\":\"选择物流\",\"url\":\"" + ApiConfig.HOST
                + "mobile/wuliu_select_list.html\",\"needResult\":true,\"requestCode\":7}");
        ShadowActivity.IntentForResult started = shadowOf(opener).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // The picker is built from the exact intent the opener sent, so it sees the same extras.
        WebActivity picker = open(WebActivity.class, started.intent);

        // data is a JSON string nested inside the argument JSON, hence the double escaping. The
        // picker returns it with RESULT_OK and finishes.
        exec(picker, "JSSDKFinishPageForResult", "{\"data\":\"{\\\"id\\\":2,\\\"name\\\":\\\"顺丰\\\"}\"}");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result is delivered by hand, and the opener passes the data string unchanged to
        // JSSDKOpenUrlCallback with 200.
        shadowOf(opener).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("javascript:JSSDKOpenUrlCallback(200, '{\"id\":2,\"name\":\"顺丰\"}');", lastJs(opener));

        // a scan asked for later by the same page goes back to it as a scan
        exec(opener, "JSSDKScanQRCode", null);
        ShadowActivity.IntentForResult scan = shadowOf(opener).getNextStartedActivityForResult();
        // Even after one page-result round trip, the opener must route this result to the scan
        // callback, not to JSSDKOpenUrlCallback.
        shadowOf(opener).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "42"));
        assertEquals("javascript:JSSDKScanQRCodeCallback(200, '42');", lastJs(opener));
    }

    /** The page's scan request opens the scanner; the text, or nothing, comes back to the page. */
    @Test
    public void scanResultGoesBackToPage() {
        WebActivity page = openSearchPage();
        exec(page, "JSSDKScanQRCode", null);
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CommonScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(100, scan.requestCode);
        // The apostrophe is escaped so the single-quoted javascript string stays whole: "it's 42"
        // reaches the page as it\'s 42.
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "it's 42"));
        assertEquals("javascript:JSSDKScanQRCodeCallback(200, 'it\\'s 42');", lastJs(page));

        exec(page, "JSSDKScanQRCode", null);
        scan = shadowOf(page).getNextStartedActivityForResult();
        // A cancelled scan with no data answers 400 with an empty string.
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("javascript:JSSDKScanQRCodeCallback(400, '');", lastJs(page));
    }

    /** JSSDKFinishPageForNumber closes that many pages from the top. */
    @Test
    public void finishForNumberClosesPagesFromTop() {
        WebActivity first = openSearchPage();
        // Each JSSDKOpenUrl without needResult starts a new WebActivity on top, building a stack
        // of three pages.
        exec(first, "JSSDKOpenUrl", "{\"url\":\"" + ApiConfig.HOST + "mobile/tobuy?ids=1\"}");
        WebActivity second = next(first, WebActivity.class);
        exec(second, "JSSDKOpenUrl", "{\"url\":\"" + ApiConfig.HOST + "mobile/order_list?state=0\"}");
        WebActivity third = next(second, WebActivity.class);

        // num 2 finishes the calling page and the one below it, counting the caller as the first;
        // the bottom page stays.
        exec(third, "JSSDKFinishPageForNumber", "{\"num\":2}");
        assertTrue(third.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    /** An open command without package/class starts nothing, and the page does not navigate away. */
    @Test
    public void openWithoutPackageStartsNothing() {
        WebActivity page = openSearchPage();
        forgetStarted(page);
        // navigate returns true, so the page keeps the link itself; with no package before a slash
        // in className, no activity is started.
        assertTrue(navigate(page, "appbridge://open?className=SearchActivity"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
