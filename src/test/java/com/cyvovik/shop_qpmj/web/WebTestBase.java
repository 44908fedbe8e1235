package com.cyvovik.shop_qpmj.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Opens web pages as the user does, and makes bridge calls as a page does: the page navigates to
 * appbridge:// (or tel:) URLs, which the WebView hands to the WebViewClient the app registered.
 * Robolectric's WebView runs no JavaScript, so the test navigates in the page's place, and reads
 * the app's answer (javascript:JSSDK...Callback(...)) from the WebView's last loaded URL.
 */
public abstract class WebTestBase extends AppTestBase {

    @Before
    public void freshApp() {
        // Static state outlives a test: the logged-in user, and the tab fragments MainActivity
        // takes from singletons; each test starts a new app, logged out.
        MainApplication.setUser(null);
        HomeFragment.instance = null;
        QuanziFragment.instance = null;
        MaidongFragment.instance = null;
        ShopcartFragment.instance = null;
        MineFragment.instance = null;
        MainActivity.setExitPending(false);
    }

    /** App start → home search box → the server's search page. */
    static WebActivity openSearchPage() {
        MainActivity main = startApp();
        HomeFragment.getInstance().getView().findViewById(R.id.searchView).performClick();
        return next(main, WebActivity.class);
    }

    /** Opens the activity of an intent the app started, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Forgets the activities started so far (the list is shared by all activities). */
    static void forgetStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The page navigates to url; true when the app took it. */
    static boolean navigate(WebActivity page, String url) {
        return shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, url);
    }

    /** The page calls a bridge method with JSON arguments (null: none). */
    static void exec(WebActivity page, String method, String json) {
        navigate(page, "appbridge://exec?method=" + method + (json == null ? "" : "&propertys=" + base64(json)));
    }

    static String base64(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** The last URL the app loaded into the page: the callback it made last. */
    static String lastJs(WebActivity page) {
        return shadowOf(page.mWebView).getLastLoadedUrl();
    }
}
