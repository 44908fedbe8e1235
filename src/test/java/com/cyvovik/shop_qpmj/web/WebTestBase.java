package com.cyvovik.shop_qpmj.web;

import static org.robolectric.Shadows.shadowOf;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Opens web pages as the user does, and makes bridge calls as a page does: the page navigates to
 * appbridge:// (or tel:) URLs, which the WebView hands to the WebViewClient the app registered.
 * Robolectric's WebView runs no JavaScript, so the test navigates in the page's place, and reads
 * the app's answer (javascript:JSSDK...Callback(...)) from the WebView's last loaded URL.
 */
public abstract class WebTestBase extends AppTestBase {

    /** App start → home search box → the server's search page. */
    static WebActivity openSearchPage() {
        MainActivity main = startApp();
        HomeFragment.getInstance().getView().findViewById(R.id.searchView).performClick();
        return next(main, WebActivity.class);
    }

    /** App start → search page → the page it opens by JSSDKOpenUrl with these JSON arguments. */
    static WebActivity openPage(String json) {
        WebActivity search = openSearchPage();
        exec(search, "JSSDKOpenUrl", json);
        return next(search, WebActivity.class);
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
