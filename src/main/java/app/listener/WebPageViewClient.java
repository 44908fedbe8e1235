/*
 * Main WebViewClient for WebActivity. It ties the progress dialog to page start and finish when
 * the activity enables that, and it replaces a failed load with an inline error page. Navigation
 * is routed as in PopupWebViewClient: bridge URLs first, web links rebuilt and loaded in the main
 * WebView, other schemes sent to the system.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import app.jsbridge.JsBridgeRouter;

public class WebPageViewClient extends WebViewClient {
    private final WebActivity activity;

    public WebPageViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //关闭对话框
        if(WebActivity.isShowLoadingDialog(activity)){
            // Both hooks check isShowLoadingDialog, so when it is off the dialog is neither shown
            // nor dismissed.
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        //显示对话框
        if(WebActivity.isShowLoadingDialog(activity)) {
            activity.showProgressDialog();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        System.out.println("onReceivedError");
        // The failing URL is HTML-escaped before it goes into the reload link's href, and a null
        // URL gives an empty href.
        String errHtml = "<!DOCTYPE html>" +
                "<html>" +
                "<meta http-equiv=\"Content-type\" content=\"text/html; charset=UTF-8\" />" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />" +
                "<body>" +
                "<h2>亲，页面出错啦("+ errorCode +")！</h2>" +
                "<p><a href=\""+ TextUtils.htmlEncode(failingUrl == null ? "" : failingUrl) +"\">重新加载</a>试试</p>" +
                "<p>若仍无法打开，请检查您的网络！</p>" +
                "<p><a href=\"#\" onclick=\"JSSDKFinishPage();\">关闭页面</a></p>" +
                "</body>" +
                "</html>";

        view.loadDataWithBaseURL(null, errHtml, "text/html", "UTF-8", null);
        WebActivity.setFinishOnBack(activity, true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Bridge URLs are consumed first, and the scheme check runs only if JsBridgeRouter
        // declines the URL.
        if(JsBridgeRouter.handleUrl(activity, url)) {
            return true;
        }else if(url.toLowerCase().startsWith("http:") || url.toLowerCase().startsWith("https:")){
            String newUrl = WebActivity.buildUrl(activity, url);
            WebActivity.getWebView(activity).loadUrl(newUrl);
        } else {
            try {
                // Schemes other than http and https go to whatever app handles ACTION_VIEW; if
                // starting one fails, for example because no app handles it, the error is only
                // printed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true even after loadUrl keeps WebView from loading the original, unbuilt URL
        // itself.
        return true;
    }

}
