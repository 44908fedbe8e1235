/*
 * Checks how WebActivity hosts server pages. It covers the load from the home search box, progress
 * and the appear/disappear callbacks across the activity lifecycle, in-page and new-window links,
 * the error page and Back, and the hand-off of other schemes and downloads to the system. It also
 * covers the toolbar menus by type. The tests drive the WebViewClient, WebChromeClient and
 * DownloadListener the app registered through Robolectric shadows, and they fill the WebView
 * history by hand.
 */
package com.cyvovik.shop_qpmj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.net.ApiConfig;

/** Open a web page, and its menu. */
public class WebPageTest extends WebTestBase {

    /** Home search box → the server's search page, no title bar, progress while it loads. */
    @Test
    public void homeSearchOpensServerPage() throws Exception {
        MainActivity main = startApp();
        HomeFragment.getInstance().getView().findViewById(R.id.searchView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The activity is only created, so the load it makes can be checked before start and
        // resume send any callback.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).create();
        WebActivity page = controller.get();
        String url = ApiConfig.HOST + "mobile/dosearch";
        // ApiConfig.HOST must begin with the shop.api.host system property, so the page comes from
        // the server under test.
        assertTrue(url.startsWith(System.getProperty("shop.api.host")));
        assertEquals(url, lastJs(page));
        // A real HTTP request confirms the server answers the search page.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        assertEquals(View.GONE, page.mTitleLayout.getVisibility());
        // an https page loads no http scripts, which could reach the JS bridge
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.mWebView.getSettings().getMixedContentMode());

        // Resuming sends the appear callback, which replaces the page URL as the last load.
        controller.start().resume();
        assertEquals("javascript:JSSDKDidAppearCallback(200, '');", lastJs(page));
        WebViewClient client = shadowOf(page.mWebView).getWebViewClient();
        // The client's callbacks are called by hand: page start must show the progress dialog and
        // page finish must hide it.
        client.onPageStarted(page.mWebView, url, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(page.mWebView, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // a link in the page loads in the same WebView; Back goes back in its history
        assertTrue(navigate(page, ApiConfig.HOST + "mobile/shop?id=1"));
        // startsWith, not equals, so anything the app appends to the link still passes.
        assertTrue(lastJs(page).startsWith(ApiConfig.HOST + "mobile/shop?id=1"));
        // With history present, Back must call goBack once and keep the activity open.
        shadowOf(page.mWebView).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(page.mWebView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // Pausing sends the disappear callback.
        controller.pause();
        assertEquals("javascript:JSSDKDidDisAppearCallback(200, '');", lastJs(page));
    }

    /** A failed load shows the local error page, and Back then closes the page. */
    @Test
    public void loadErrorShowsErrorPageAndBackCloses() {
        WebActivity page = openSearchPage();
        // The error code -2 must appear in the local error HTML, which the app loads with
        // loadDataWithBaseURL.
        shadowOf(page.mWebView).getWebViewClient().onReceivedError(page.mWebView, -2, "net::ERR", ApiConfig.HOST + "mobile/dosearch");
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(page.mWebView).getLastLoadDataWithBaseURL();
        assertTrue(data.data.contains("亲，页面出错啦(-2)！"));
        assertTrue(data.data.contains("关闭页面"));
        // Unlike the normal case, Back on the error page finishes the activity even though the
        // WebView reports history.
        shadowOf(page.mWebView).setCanGoBack(true);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** Other schemes and downloads go to the system. */
    @Test
    public void otherSchemesAndDownloadsGoToSystem() {
        WebActivity page = openSearchPage();
        // A mailto: link is handed to the system as ACTION_VIEW with the link as data.
        assertTrue(navigate(page, "mailto:shop@example.com"));
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("mailto:shop@example.com"), started.getData());

        String apk = ApiConfig.HOST + "files/shop.apk";
        // A download of the apk URL is likewise passed on as ACTION_VIEW with that URL as data.
        shadowOf(page.mWebView).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1);
        started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(apk), started.getData());
    }

    /** A link the page opens in a new window loads in the page itself. */
    @Test
    public void newWindowLoadsInPage() {
        WebActivity page = openSearchPage();
        // The transport travels in the Message; onCreateWindow returning true means the app put a
        // WebView into it.
        WebView.WebViewTransport transport = page.mWebView.new WebViewTransport();
        Message created = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(page.mWebView).getWebChromeClient().onCreateWindow(page.mWebView, false, true, created));
        WebView window = transport.getWebView();
        String link = ApiConfig.HOST + "mobile/news.html?id=1";
        // The new window's client takes the link, and it is loaded into the page's own WebView,
        // which lastJs reads.
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, link));
        assertTrue(lastJs(page).startsWith(link));
    }

    /** Mine → 我的发布 (menu type 1): a tap on its menu goes to the page. */
    @Test
    public void publishPageMenuTapGoesToPage() {
        MainActivity main = startApp();
        login(main);
        // After login the fifth tab is opened, with time given for the Mine screen to lay out
        // before its view is used.
        tapTab(main, 4);
        idleFor(500);
        MineFragment.getInstance().getView().findViewById(R.id.my_publish_layout).performClick();
        WebActivity page = next(main, WebActivity.class);
        assertEquals("我的发布", page.toolbar.getTitle().toString());
        assertNotNull(page.toolbar.getMenu().findItem(R.id.action_add));

        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        // The add item reports the page's menu type, 1, to the page.
        assertEquals("javascript:JSSDKMenuClickCallback(200, 1);", lastJs(page));
    }

    /** Menu settings in the page URL win over the extras the opener gave. */
    @Test
    public void urlQueryOverridesMenuExtras() {
        // The URL query asks for showMenu=true and menuType=2, while the JSON extras say false and
        // 0; the query must win.
        WebActivity page = openPage("{\"title\":\"收藏\",\"url\":\"" + ApiConfig.HOST
                + "mobile/mysave_goods.html?showMenu=true&menuType=2\",\"showMenu\":false,\"menuType\":0}");
        assertTrue(page.showMenu);
        assertEquals(2, page.menuType);
        assertTrue(page.toolbar.getMenu().size() > 0);
        // The first menu item reports type 2.
        page.onOptionsItemSelected(page.toolbar.getMenu().getItem(0));
        assertEquals("javascript:JSSDKMenuClickCallback(200, 2);", lastJs(page));
    }

    /** A page opened with a menu of another type (0) gets the page's own six items; each does its work. */
    @Test
    public void otherMenuTypeShowsThePagesOwnMenu() {
        String first = ApiConfig.HOST + "mobile/news.html?id=1";
        // Neither showMenu nor menuType is given, and the page's own six-item menu appears.
        WebActivity page = openPage("{\"title\":\"资讯\",\"url\":\"" + first + "\"}");
        Menu menu = page.toolbar.getMenu();
        assertEquals(6, menu.size());
        // With no history yet, back only shows 没有上一页了; goBack is not called, as the count of 1
        // below proves.
        page.onOptionsItemSelected(menu.findItem(R.id.action_back));
        assertEquals("没有上一页了", toasted());
        String link = ApiConfig.HOST + "mobile/news.html?id=2";
        navigate(page, link);   // the user follows a link on the page
        // Two history entries are pushed, so getUrl returns the followed link.
        shadowOf(page.mWebView).pushEntryToHistory(first);   // Robolectric's WebView keeps no history itself
        shadowOf(page.mWebView).pushEntryToHistory(link);
        String shown = page.mWebView.getUrl();
        assertTrue(shown, shown.startsWith(link));

        // Each item acts in turn: refresh reloads, copy puts the URL on the clipboard, share sends
        // it as EXTRA_TEXT, and the browser item views it as data.
        page.onOptionsItemSelected(menu.findItem(R.id.action_refresh));
        assertEquals(1, shadowOf(page.mWebView).getReloadInvocations());
        page.onOptionsItemSelected(menu.findItem(R.id.action_copy_url));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page.onOptionsItemSelected(menu.findItem(R.id.action_share));
        assertEquals(shown, shadowOf(page).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        page.onOptionsItemSelected(menu.findItem(R.id.action_open_by_brose));
        assertEquals(Uri.parse(shown), shadowOf(page).getNextStartedActivity().getData());
        // Now that history exists, back calls goBack once and next calls goForward once.
        page.onOptionsItemSelected(menu.findItem(R.id.action_back));
        assertEquals(1, shadowOf(page.mWebView).getGoBackInvocations());
        page.onOptionsItemSelected(menu.findItem(R.id.action_next));
        assertEquals(1, shadowOf(page.mWebView).getGoForwardInvocations());
    }
}
