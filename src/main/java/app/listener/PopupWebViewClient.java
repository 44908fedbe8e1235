/*
 * Routes URL loads from a popup WebView made by WebChromeClientImpl. Bridge URLs go to
 * JsBridgeRouter, and http and https links are rebuilt with WebActivity.buildUrl and loaded in the
 * activity's main WebView. Any other scheme is handed to the system as an ACTION_VIEW intent.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import app.jsbridge.JsBridgeRouter;

public class PopupWebViewClient extends WebViewClient {
    private final WebChromeClientImpl chromeClient;

    public PopupWebViewClient(WebChromeClientImpl chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(JsBridgeRouter.handleUrl(chromeClient.activity, url)) {
            return true;
        }else if(url.toLowerCase().startsWith("http:") || url.toLowerCase().startsWith("https:")){
            String newUrl = WebActivity.buildUrl(chromeClient.activity, url);
            WebActivity.getWebView(chromeClient.activity).loadUrl(newUrl);
        }else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                chromeClient.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true for every URL means the popup view itself never loads a page.
        return true;
    }

}
