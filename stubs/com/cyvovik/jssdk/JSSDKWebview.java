/*
 * Stand-in for the vendor JS-SDK WebView (com.cyvovik.jssdk, not available): a plain WebView with
 * JavaScript and DOM storage on. The JS bridge itself is the app's (app.jsbridge, appbridge:// URLs).
 */
package com.cyvovik.jssdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class JSSDKWebview extends WebView {

    public JSSDKWebview(Context context) {
        super(context);
        init();
    }

    public JSSDKWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
