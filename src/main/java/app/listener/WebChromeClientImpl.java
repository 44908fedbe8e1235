/*
 * Answers a page's request for a new window with a fresh WebView whose navigations are sent back
 * to the activity's main WebView.
 */
package app.listener;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvovik.shop_qpmj.activity.WebActivity;

public class WebChromeClientImpl extends WebChromeClient {
    public final WebActivity activity;

    public WebChromeClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView webView = new WebView(view.getContext());
        webView.setWebViewClient(new PopupWebViewClient(this));
        // resultMsg.obj carries the WebViewTransport, and the new view must be set on it before
        // sendToTarget so the page's window binds to that view.
        WebView.WebViewTransport wvt = (WebView.WebViewTransport)resultMsg.obj;
        wvt.setWebView(webView);
        resultMsg.sendToTarget();
        return true;
    }
}
