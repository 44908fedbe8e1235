/*
 * Hosts a web page in a JSSDKWebview and acts as the native side of its JavaScript bridge. Page
 * requests arrive as JsBridgeHost and JsNavigationHost methods, usually with a JSON string. These
 * methods start another activity, run a platform action, or read a value and send it back by
 * loading a javascript: URL that calls a global JSSDK...Callback function with a status (200 or
 * 400) and an escaped payload. onCreate reads the URL and display options from the launching
 * Intent, letting query parameters in the URL override the extras, then sets up the layout,
 * toolbar, web view and image picker in that order. Results from a nested page opened with
 * needResult, the QR scanner and the image picker come back through onActivityResult, which uses
 * the needResult and requestCode fields shared with openUrl to route them. Menu clicks are
 * forwarded to the page or handled natively, depending on menuType.
 */
package com.cyvovik.shop_qpmj.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import common.lib.util.ClipboardUtil;
import util.DeviceUtil;
import util.CryptoUtil;
import util.Logger;
import util.PrefUtil;
import util.StringUtils;

import com.cyvovik.shop_qpmj.R;
import com.liang.scancode.CommonScanActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.cyvovik.jssdk.JSSDKWebview;
import com.cyvovik.shop_qpmj.MainApplication;
import com.umeng.socialize.UMShareListener;

import app.ui.dialog.DensityUtil;
import app.jsbridge.host.JsBridgeHost;
import app.jsbridge.host.JsNavigationHost;
import app.listener.PayQueryTask;
import app.listener.WebPayCallbackHandler;
import app.listener.WebPageViewClient;
import app.listener.WebChromeClientImpl;
import app.listener.DownloadClient;
import app.listener.WebViewTouchListener;
import app.listener.WebDialogDismissListener;
import app.listener.WebShareListener;
import app.listener.WebPictureSaveTask;
import app.listener.WebUploadHandler;
import app.net.ApiRequests;
import app.net.ApiConfig;
import app.config.AppConstants;
import app.helper.GsonUtil;
import app.helper.ShareHelper;
import app.helper.UrlParams;

import com.pay.wechat.sdk.WxPay;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.PickerImageLoader;
import codec.Base64Codec;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 加载web页面的Activity
 */
public class WebActivity extends BaseActivity implements JsNavigationHost,JsBridgeHost {
    /**
     * Set in initViews and set back to null in onDestroy, so it is null before onCreate has run
     * and after destruction; every callback to the page goes through its loadUrl.
     */
    public JSSDKWebview mWebView = null;
    /**
     * Filled from the "merchantid" extra in onCreate; the chat menu's shop item needs it to be
     * non-empty.
     */
    public String merchantid;//当前与商家聊天用户id（保存为对象的id，属于商家的）
    /**
     * Chooses the menu resource in onCreateOptionsMenu and how clicks are handled: values 1 to 8
     * forward clicks to the page, 1000 is the chat menu requested by toChatPage, and any other
     * value uses menu_web.
     */
    public int menuType = 0;
    // 缓存模式。2：不使用缓存，其他值：默认模式
    public int cacheMode = -1;
    /**
     * Both come from Intent extras in onCreate; url is passed through appendParams before
     * initWebView loads it.
     */
    public String url = "", title = "";
    public TextView titleView;
    public View mTitleLayout;
    /**
     * Taken from the "toChatUserid" extra that toChatPage sets; the add and delete friend menu
     * items send it to ApiRequests.
     */
    public String toChatUserId;
    public Toolbar toolbar = null;

    /**
     * 标题栏高度，onCreate中由44dp换算为像素
     */
    public int titleBarHeight = 44;
    /**
     * mKey holds the logged-in user's key, or "" when logged out, and is captured once in
     * onCreate, so a later login does not change it for this instance; all three fields feed
     * appendParams.
     */
    public String mKey, deviceId, clientType;

    /**
     * Must run after setContentView in onCreate because both views are looked up in the layout
     * chosen there; initWebView then relies on mWebView being set.
     */
    public void initViews() {
        mWebView = (JSSDKWebview) findViewById(2131231453);
        titleView = (TextView) findViewById(2131231360);
    }

    /**
     * The json argument is ignored and the page receives no callback; toLoginPage below behaves
     * the same way.
     */
    @Override
    public void toRegisterPage(String json) {
        Intent i = new Intent(this, RegisterActivity.class);
        startActivity(i);
    }

    @Override
    public void toLoginPage(String json) {
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
    }

    /**
     * Reports login state to the page: status 200 with the current user serialized by GsonUtil, or
     * 400 with an empty string when logged out. The payload goes through escapeJs because it sits
     * inside a single-quoted JavaScript literal.
     */
    @Override
    public void getLoginInfo(String json) {
        int code = 200;
        String str = "";
        if (MainApplication.isLoggedIn()) {
            str = GsonUtil.toJson(MainApplication.getCurrentUser());
        } else {
            code = 400;
            str = "";
        }
        mWebView.loadUrl("javascript:JSSDKGetLoginInfoCallback(" + code + ", '" + escapeJs(str) + "');");
    }

    /**
     * A null or empty json gives an empty JSONObject, so keyword defaults to "". Malformed JSON
     * throws; the exception is printed and no activity starts. The other JSON-taking handlers
     * below follow the same pattern.
     */
    @Override
    public void toSearchPage(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String keyword = paramObject.has("keyword") ? paramObject.getString("keyword") : "";

            Intent i = new Intent(this, SearchActivity.class);
            i.putExtra("keyword",keyword);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The json argument is ignored.
     */
    @Override
    public void toShopCartPage(String json) {
        try {
            Intent i = new Intent(this, ShopcartActivity.class);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids default to "" when absent and are passed unchanged to QuanziListActivity.
     */
    @Override
    public void merchantForumList(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String _merchantid = paramObject.has("merchantid") ? paramObject.getString("merchantid") : "";
            String _userid = paramObject.has("userid") ? paramObject.getString("userid") : "";

            Intent i = new Intent(this, QuanziListActivity.class);
            i.putExtra("merchantid",_merchantid);
            i.putExtra("userid",_userid);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toGoodsDetail(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String GoodsId = paramObject.has("") ? paramObject.getString("") : "";

            Intent i = new Intent(this, GoodsDetailActivity.class);
            i.putExtra("GoodsId",GoodsId);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toMerchantIndex(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String MerchantId = paramObject.has("") ? paramObject.getString("") : "";

            Intent i = new Intent(this, MerchantActivity.class);
            i.putExtra("MerchantId",MerchantId);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PayQueryTask runs on a new background thread rather than the UI thread; a missing orderSign
     * is passed as "".
     */
    @Override
    public void payAlipay(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String orderSign = paramObject.has("orderSign") ? paramObject.getString("orderSign") : "";

            final Runnable payRunnable = new PayQueryTask(this, orderSign);

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the seven request fields from the page's JSON into a WxPay request and starts payment
     * with appId. A missing field becomes "", and the values are not checked here.
     */
    @Override
    public void payWeixin(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String appId = paramObject.has("appId") ? paramObject.getString("appId") : "";
            String partnerId = paramObject.has("partnerId") ? paramObject.getString("partnerId") : "";
            String prepayId = paramObject.has("prepayId") ? paramObject.getString("prepayId") : "";
            String nonceStr = paramObject.has("nonceStr") ? paramObject.getString("nonceStr") : "";
            String timeStamp = paramObject.has("timeStamp") ? paramObject.getString("timeStamp") : "";
            String packageValue = paramObject.has("packageValue") ? paramObject.getString("packageValue") : "";
            String sign = paramObject.has("sign") ? paramObject.getString("sign") : "";

            WxPay.WxPayRequest wxPayRequest = new WxPay.WxPayRequest();
            wxPayRequest.setAppId(appId);
            wxPayRequest.setPartnerId(partnerId);
            wxPayRequest.setPrepayId(prepayId);
            wxPayRequest.setPackageValue(packageValue);
            wxPayRequest.setNonceStr(nonceStr);
            wxPayRequest.setTimeStamp(timeStamp);
            wxPayRequest.setSign(sign);
            wxPayRequest.build().pay(this,appId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 100 links this call to the scan branch of onActivityResult. That branch calls
     * JSSDKScanQRCodeCallback with the "result" extra, or with status 400 when no data comes back.
     */
    @Override
    public void scanQrCode(String json) {
        Intent i = new Intent(this, CommonScanActivity.class);
        i.putExtra("ScanMode", 768);
        startActivityForResult(i, 100);
    }

    /**
     * Builds the JSON by string concatenation with the values inserted as-is, so a null device id
     * or IMSI shows up as the quoted text null. The whole string is then escaped for the
     * single-quoted JavaScript argument and always reported with status 200.
     */
    @Override
    public void getDeviceInfo(Context mContext) {
        String deviceInfo = "{\"BRAND\":\"" + Build.BRAND + "\"," +
                "\"MODEL\":\"" + Build.MODEL + "\"," +
                "\"SDK\":\"" + Build.VERSION.SDK + "\"," +
                "\"SDK_INT\":\"" + Build.VERSION.SDK_INT + "\"," +
                "\"versionCode\":\"" + getVersionCode(mContext) + "\"," +
                "\"deviceId\":\"" + getDeviceId(mContext) + "\"," +
                "\"phone\":\"" + getLine1Number2(mContext) + "\"," +
                "\"imsi\":\"" + getImsi(mContext) + "\"" +
                "}";
        mWebView.loadUrl("javascript:JSSDKGetDeviceInfoCallback(" + "200" + ", '" + escapeJs(deviceInfo) + "');");
    }

    @Override
    public void setCustomTitle(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String title = paramObject.has("title") ? paramObject.getString("title") : "";

            setTitleLabel(title);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPreferenceBoolean(Context mContext,String key,boolean value) {
        PrefUtil.setBoolean(mContext, key, value);
    }

    /**
     * The stored boolean is sent as the number 1 or 0; for example, true arrives as
     * JSSDKGetPreferenceBooleanCallback(200, 1).
     */
    @Override
    public void getPreferenceBoolean(Context mContext,String key,boolean defValue) {
        boolean value = PrefUtil.getBoolean(mContext, key, defValue);
        int valTmp = 0;
        valTmp = (value) ? 1 : 0;
        mWebView.loadUrl("javascript:JSSDKGetPreferenceBooleanCallback(" + "200" + ", " + valTmp + ");");
    }

    @Override
    public void setPreferenceString(Context mContext,String key,String value) {
        PrefUtil.setString(mContext, key, value);
    }

    /**
     * PrefUtil's result is escaped for the quoted argument; a null value passes through escapeJs
     * unchanged and string concatenation turns it into the text null.
     */
    @Override
    public void getPreferenceString(Context mContext,String key,String defValue) {
        String value = PrefUtil.getString(mContext, key, defValue);
        mWebView.loadUrl("javascript:JSSDKGetPreferenceStringCallback(" + "200" + ", '" + escapeJs(value) + "');");
    }

    @Override
    public void setPreferenceInt(Context mContext,String key,int value) {
        PrefUtil.setInt(mContext, key, value);
    }

    /**
     * Numeric preferences are written into the call unquoted, so the page gets a JavaScript
     * number; for example, 42 becomes JSSDKGetPreferenceIntCallback(200, 42).
     */
    @Override
    public void getPreferenceInt(Context mContext,String key,int defValue) {
        int value = PrefUtil.getInt(mContext, key, defValue);
        mWebView.loadUrl("javascript:JSSDKGetPreferenceIntCallback(" + "200" + ", " + value + ");");
    }

    @Override
    public void setPreferenceLong(Context mContext,String key,long value) {
        PrefUtil.setLong(mContext, key, value);
    }

    @Override
    public void getPreferenceLong(Context mContext,String key,long defValue) {
        long value = PrefUtil.getLong(mContext, key, defValue);
        mWebView.loadUrl("javascript:JSSDKGetPreferenceLongCallback(" + "200" + ", " + value + ");");
    }

    @Override
    public void setPreferenceFloat(Context mContext,String key,float value) {
        PrefUtil.setFloat(mContext, key, value);
    }

    /**
     * The float is formatted by Java's string conversion, so 1.5f is sent as 1.5 and very large
     * values use exponent form such as 1.0E10, which JavaScript also accepts.
     */
    @Override
    public void getPreferenceFloat(Context mContext,String key,float defValue) {
        float value = PrefUtil.getFloat(mContext, key, defValue);
        mWebView.loadUrl("javascript:JSSDKGetPreferenceFloatCallback(" + "200" + ", " + value + ");");
    }

    /**
     * The json argument is ignored; this and dismissProgressDialog delegate to the no-argument
     * methods inherited from BaseActivity.
     */
    @Override
    public void showProgressDialog(String json) {
        showProgressDialog();
    }

    @Override
    public void dismissProgressDialog(String json) {
        dismissProgressDialog();
    }

    /**
     * The dialog is built on the passed context, not on this activity. An empty title or button
     * label becomes "", and an empty body leaves the dialog with no message. The single button
     * uses WebDialogDismissListener bound to this activity.
     */
    @Override
    public void showAlert(Context mContext,String title, String body, String okBtnName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(okBtnName)) {
            okBtnName = "";
        }
        builder.setTitle(title);
        if (!TextUtils.isEmpty(body)) {
            builder.setMessage(body);
        }
        builder.setPositiveButton(okBtnName, new WebDialogDismissListener(this));
        builder.show();
    }

    @Override
    public void showToast(Context mContext,String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens an SMS composer addressed to phone through the smsto: URI, with content prefilled
     * through the sms_body extra.
     */
    @Override
    public void sendSms(Context mContext,String phone, String content) {
        Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", content);
        mContext.startActivity(intent);
    }

    @Override
    public void callPhone(Context mContext,String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * title becomes the chooser heading, and content is shared as plain text.
     */
    @Override
    public void shareText(Context mContext, String title, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setType("text/plain");
        mContext.startActivity(Intent.createChooser(shareIntent, title));
    }

    /**
     * imgCount defaults to 1 and replaces the limit set by initImagePicker on the picker object.
     * That limit stays in effect for later picks until something changes it. Chosen images return
     * to onActivityResult under requestImagePick.
     */
    @Override
    public void uploadPicture(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            int imgCount = paramObject.has("imgCount") ? paramObject.getInt("imgCount") : 1;

            imagePicker.setSelectLimit(imgCount);    //选中数量限制
            Intent intent = new Intent(getApplication(), ImageGridActivity.class);
            startActivityForResult(intent, requestImagePick);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pics is a comma-separated list; empty entries are skipped, so "a.jpg,,b.jpg" gives two
     * items, and the preview opens at the first. Nothing opens when pics is empty or absent.
     */
    @Override
    public void imagePreview(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String pics = paramObject.has("pics") ? paramObject.getString("pics") : "";

            if (!TextUtils.isEmpty(pics)) {
                ArrayList<ImageItem> images = new ArrayList<>();
                String[] picList = pics.split(",");
                for (String pic : picList) {
                    if (!TextUtils.isEmpty(pic)) {
                        ImageItem item = new ImageItem();
                        item.path = pic;
                        images.add(item);
                    }
                }

                Intent intent = new Intent(WebActivity.this.getApplication(), ImagePreviewDelActivity.class);
                intent.putExtra("falg", "falg");
                intent.putExtra("enable_down", "enable_down");
                intent.putExtra("saveDir", AppConstants.saveDir);
                intent.putExtra("extra_image_items", images);
                intent.putExtra("selected_image_position", 0);
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Absent fields take defaults (type -1, showRequestMsg false); the QR code address is read
     * from the "param" key. The outcome is reported to shareListener, a WebShareListener bound to
     * this activity.
     */
    @Override
    public void shareThirdParty(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String title = paramObject.has("title") ? paramObject.getString("title") : "";
            String content = paramObject.has("content") ? paramObject.getString("content") : "";
            String image = paramObject.has("") ? paramObject.getString("") : "";
            String url = paramObject.has("url") ? paramObject.getString("url") : "";
            int type = paramObject.has("type") ? paramObject.getInt("type") : -1;
            String qrcodeUrl = paramObject.has("param") ? paramObject.getString("param") : "";
            boolean showRequestMsg = paramObject.has("showRequestMsg") ? paramObject.getBoolean("showRequestMsg") : false;

            ShareHelper.share(this, title,content,image,url,type,qrcodeUrl,showRequestMsg,shareListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens url in a new WebActivity with the given display options. When needResult is true, the
     * new page is started for a result. The opened page is expected to end through
     * finishPageForResult, whose "data" extra then reaches this page through JSSDKOpenUrlCallback.
     * Query parameters in the URL itself override these extras in the new instance's onCreate.
     */
    @Override
    public void openUrl(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String title = paramObject.has("title") ? paramObject.getString("title") : "";
            String url = paramObject.has("url") ? paramObject.getString("url") : "";
            boolean showLoadingDialog = paramObject.has("showLoadingDialog") ? paramObject.getBoolean("showLoadingDialog") : true;
            boolean showMenu = paramObject.has("showMenu") ? paramObject.getBoolean("showMenu") : true;
            int menuType = paramObject.has("menuType") ? paramObject.getInt("menuType") : 0;
            boolean showTitleLayout = paramObject.has("showTitleLayout") ? paramObject.getBoolean("showTitleLayout") : true;
            // Stored in fields, not locals, because onActivityResult on this instance reads them
            // when the opened page returns.
            needResult = paramObject.has("needResult") ? paramObject.getBoolean("needResult") : false;
            requestCode = paramObject.has("requestCode") ? paramObject.getInt("requestCode") : 0;
            // The key is spelled "CacheMode" both in the JSON and in the extra, matching what
            // onCreate reads.
            int cacheMode = paramObject.has("CacheMode") ? paramObject.getInt("CacheMode") : -1;

            Intent i = new Intent(this, WebActivity.class);
            i.putExtra("title", title);
            i.putExtra("url", url);
            i.putExtra("showLoadingDialog", showLoadingDialog);
            i.putExtra("showMenu", showMenu);
            i.putExtra("menuType", menuType);
            i.putExtra("showTitleLayout", showTitleLayout);
            i.putExtra("CacheMode", cacheMode);
            if(needResult)
            {
                startActivityForResult(i,requestCode);
            }else
            {
                startActivity(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toGoodsClassifyList(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String ClassifyId = paramObject.has("") ? paramObject.getString("") : "";

            Intent i = new Intent(this, GoodsListActivity.class);
            i.putExtra("ClassifyId",ClassifyId);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands url to whichever app handles ACTION_VIEW for it, typically a browser.
     */
    @Override
    public void openUrlBySystem(Context mContext, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }

    /**
     * Finishes this activity; mContext is not used.
     */
    @Override
    public void finishPage(Context mContext) {
        this.finish();
    }

    /**
     * Opens the chat as another WebActivity whose URL is built from the talk_base_url,
     * talk_api_key and talk_auth_key preferences plus both user ids. menuType 1000 selects the
     * chat menu, and toChatUserid and merchantid supply its items. Any exception is printed and
     * nothing opens.
     */
    @Override
    public void toChatPage(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }

            String userid_other = paramObject.has("userid_other") ? paramObject.getString("userid_other") : "";
            String title = paramObject.has("title") ? paramObject.getString("title") : "";
            String merchantid = paramObject.has("merchantid") ? paramObject.getString("merchantid") : "";

            Intent i = new Intent(this, WebActivity.class);
            i.putExtra("url", PrefUtil.getString(this.getApplication(),"talk_base_url","") + "talk/index?api_key="+PrefUtil.getString(this.getApplication(),"talk_api_key","")+"&auth_key="+PrefUtil.getString(this.getApplication(),"talk_auth_key","")+"&userid=" + MainApplication.getCurrentUser().getId() + "&userid_other=" + userid_other);
            i.putExtra("showMenu", true);
            i.putExtra("toChatUserid",userid_other);
            i.putExtra("merchantid", merchantid);
            i.putExtra("menuType", 1000);
            i.putExtra("showTitleLayout", true);
            i.putExtra("title", title);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes num, 0 when absent, to finishWithNumber from the base class.
     */
    @Override
    public void finishPageForNumber(Context mContext,String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            int num = paramObject.has("num") ? paramObject.getInt("num") : 0;
            finishWithNumber(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns RESULT_OK with the "data" string (default "") to the WebActivity that opened this
     * one, then finishes. The opener's onActivityResult forwards that string to its page.
     */
    @Override
    public void finishPageForResult(Context mContext,String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String data = paramObject.has("data") ? paramObject.getString("data") : "";
            int requestCode = paramObject.has("requestCode") ? paramObject.getInt("requestCode") : 0;

            Intent intent = new Intent();
            intent.putExtra("data", data);
            this.setResult(RESULT_OK, intent);
            this.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four values default to "" when absent and are handed to RechargeActivity as extras.
     */
    @Override
    public void toRechargePage(String json) {
        try {
            JSONObject paramObject = new JSONObject();
            if (!TextUtils.isEmpty(json)) {
                paramObject = new JSONObject(json);
            }
            String subject = paramObject.has("subject") ? paramObject.getString("subject") : "";
            String body = paramObject.has("body") ? paramObject.getString("body") : "";
            String price = paramObject.has("price") ? paramObject.getString("price") : "";
            String orderid = paramObject.has("orderid") ? paramObject.getString("orderid") : "";

            Intent i = new Intent(this, RechargeActivity.class);
            i.putExtra("subject", subject);
            i.putExtra("body", body);
            i.putExtra("price", price);
            i.putExtra("orderid", orderid);
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when the package lookup throws; the exception is swallowed.
     */
    public final int getVersionCode(Context ctx) {
        int versionCode = -1;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo =
                    packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Returns null when the telephony call throws, for example a SecurityException when the
     * phone-state permission is not granted.
     */
    public final String getDeviceId(Context ctx) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * Like getDeviceId, this returns null when the call throws.
     */
    public final String getImsi(Context ctx) {
        String imsi = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
        } catch (Exception e) {
        }
        return imsi;
    }

    /**
     * Starts as "", so a thrown exception yields "", while a null returned by TelephonyManager is
     * passed on as null.
     */
    public final String getLine1Number2(Context ctx) {
        String line1Number = "";
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            line1Number = tm.getLine1Number();
        } catch (Exception e) {
        }
        return line1Number;
    }

    /**
     * 处理图片的回调
     */
    public int requestImagePick = 1000;
    /**
     * Applied by initImagePicker on each onCreate; uploadPicture replaces it on the picker for
     * each request.
     */
    public int maxImageCount = 9;//图片最大选择数量
    /**
     * Set in initImagePicker during onCreate; uploadPicture uses it, so it is only usable after
     * onCreate.
     */
    public ImagePicker imagePicker = null;

    /**
     * Set by openUrl; while true, onActivityResult compares results against requestCode instead of
     * the scanner's code 100, and it is reset once the matching result arrives.
     */
    public boolean needResult;
    /**
     * Copied from openUrl's JSON, with 0 when absent.
     */
    public int requestCode;

    /**
     * Runs once per onCreate and configures multi-select with the camera button and cropping off.
     * Each run resets the selection limit to maxImageCount.
     */
    public final void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(true);//是否多选
        imagePicker.setCrop(false);        //是否裁剪
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(maxImageCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度，单位像素
        imagePicker.setOutPutX(1000); //保存文件的宽度，单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度，单位像素
    }

    /**
     * 处理分享的回调
     */
    public UMShareListener shareListener = new WebShareListener(this);

    // 转义后放入js单引号字符串，避免注入
    private static String escapeJs(String value) {
        // A null value is returned unchanged; concatenated into a call, it becomes the text null
        // between the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again; for example, a'b\c becomes a\'b\\c. Raw line feeds, carriage returns
        // and U+2028/U+2029 are escaped because they would break the one-line string literal.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Result codes are not checked for the page and scan results; only the presence of data
     * decides between status 200 and 400. The image-pick check at the end runs independently of
     * both branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(needResult)
        {
            if (requestCode == this.requestCode) {
                needResult = false; // 结果已送回页面，之后的扫码等结果走下面的分支
                if (data != null) {
                    String jsonData = data.getStringExtra("data");
                    // The opened page's "data" string, escaped, goes to JSSDKOpenUrlCallback with
                    // status 200.
                    mWebView.loadUrl("javascript:JSSDKOpenUrlCallback(" + "200" + ", '" + escapeJs(jsonData) + "');");
                } else {
                    // data is null, for example when the opened page is closed with back without
                    // setting a result, so the page gets status 400 with an empty payload.
                    mWebView.loadUrl("javascript:JSSDKOpenUrlCallback(" + "400" + ", '" + "" + "');");
                }
            }
        }else
        {
            // 100 is the request code that scanQrCode uses.
            if (requestCode == 100) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    Logger.debug("scan result:" + result);
                    mWebView.loadUrl("javascript:JSSDKScanQRCodeCallback(" + "200" + ", '" + escapeJs(result) + "');");
                } else {
                    mWebView.loadUrl("javascript:JSSDKScanQRCodeCallback(" + "400" + ", '" + "" + "');");
                }
            }
        }

        // 1004 is the only picker result code handled. The progress dialog is shown first, then
        // WebPictureSaveTask processes the images on a separate thread.
        if (requestCode == requestImagePick && resultCode == 1004) {
            //选择、拍照图片
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (null != images && !images.isEmpty()) {
                showProgressDialog();

                new Thread(new WebPictureSaveTask(this,images)).start();
            }
        }
    }

    /**
     * Created while the activity object is constructed, so it uses the looper of the thread that
     * creates activities. Its messages go to WebUploadHandler, and getHandler exposes it.
     */
    public Handler handler = new Handler(new WebUploadHandler(this));
    // 页面显示、隐藏时是否回调js
    public boolean callAppearCallback = true;
    /**
     * Read in onPause; like callAppearCallback, it starts true and gates the matching page
     * callback.
     */
    public boolean callDisappearCallback = true;

    /**
     * The disappear callback is queued before the web view pauses. pauseTimers pauses JavaScript
     * timers for every WebView in the process, not just this one, and onResume undoes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (callDisappearCallback) {
            mWebView.loadUrl("javascript:JSSDKDidDisAppearCallback(" + "200" + ", '" + "" + "');");
        }
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    /**
     * Mirrors onPause: the appear callback is queued, then the global timers and this web view are
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (callAppearCallback) {
            mWebView.loadUrl("javascript:JSSDKDidAppearCallback(" + "200" + ", '" + "" + "');");
        }
        mWebView.resumeTimers();
        mWebView.onResume();
    }


    /**
     * Chooses between the two layouts in onCreate; it defaults to true when neither the URL nor
     * the extra sets it.
     */
    public boolean showTitleLayout;
    public boolean showLoadingDialog;//显示加载对话框
    public boolean showMenu;//显示顶部菜单

    /**
     * The order matters: options are read from the Intent first, the layout is chosen from
     * showTitleLayout, initViews finds the views in that layout, initWebView loads url with those
     * options, and initImagePicker comes last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every onCreate replaces the static sUiHandler, so it always belongs to the most recently
        // created WebActivity.
        sUiHandler = new Handler(new WebPayCallbackHandler(this));

        // The pixel value for 44dp replaces the placeholder 44 before initWebView puts
        // titleBarHeight into the URL.
        titleBarHeight = DensityUtil.dip2px(this, 44.0F);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");

            // A value in the URL's query overrides the extra; for example, "page?showMenu=true"
            // shows the menu even when the extra is false. parseBoolean gives false for any text
            // other than "true" in any case, so showMenu=1 hides the menu.
            String urlShowMenu = UrlParams.getQueryParam("showMenu", url);
            if (!TextUtils.isEmpty(urlShowMenu)) {
                try {
                    showMenu = Boolean.parseBoolean(urlShowMenu);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMenu = true;
                }
            } else {
                showMenu = intent.getBooleanExtra("showMenu", false);
            }

            // A non-numeric value such as menuType=abc makes parseInt throw, and menuType falls
            // back to 0.
            String urlMenuType = UrlParams.getQueryParam("menuType", url);
            if (!TextUtils.isEmpty(urlMenuType)) {
                try {
                    menuType = Integer.parseInt(urlMenuType);
                } catch (Exception e) {
                    e.printStackTrace();
                    menuType = 0;
                }
            } else {
                menuType = intent.getIntExtra("menuType", 0);
            }

            String urlShowTitleLayout = UrlParams.getQueryParam("showTitleLayout", url);
            if (!TextUtils.isEmpty(urlShowTitleLayout)) {
                try {
                    showTitleLayout = Boolean.parseBoolean(urlShowTitleLayout);
                } catch (Exception e) {
                    e.printStackTrace();
                    showTitleLayout = true;
                }
            } else {
                // Unlike showMenu, which defaults to false, the title layout and loading dialog
                // default to shown when not specified.
                showTitleLayout = intent.getBooleanExtra("showTitleLayout", true);
            }

            String urlShowLoading = UrlParams.getQueryParam("showLoadingDialog", url);
            if (!TextUtils.isEmpty(urlShowLoading)) {
                try {
                    showLoadingDialog = Boolean.parseBoolean(urlShowLoading);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingDialog = true;
                }
            } else {
                showLoadingDialog = intent.getBooleanExtra("showLoadingDialog", true);
            }

            String urlCacheMode = UrlParams.getQueryParam("CacheMode", url);
            if (!TextUtils.isEmpty(urlCacheMode)) {
                cacheMode = Integer.parseInt(urlCacheMode);
            } else {
                // -1 is the default when neither the URL nor the extra gives a cache mode;
                // initWebView then uses the default cache mode.
                cacheMode = intent.getIntExtra("CacheMode", -1);
            }

            toChatUserId = intent.getStringExtra("toChatUserid");
            merchantid = intent.getStringExtra("merchantid");

        }

        // Both layouts are expected to contain the title layout and the toolbar; the title layout
        // is shown or hidden to match showTitleLayout.
        if(showTitleLayout)
        {
            setContentView(2131427400);
            mTitleLayout = findViewById(2131231359);
            mTitleLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            setContentView(2131427401);
            mTitleLayout = findViewById(2131231359);
            mTitleLayout.setVisibility(View.GONE);
        }

        // A missing or empty title leaves the toolbar title blank; setTitleLabel later writes to
        // the separate titleView, not to the toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (!StringUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read once here; the user key, device id and client type stay fixed for this instance's
        // URL parameters.
        String key = "";
        if (MainApplication.isLoggedIn()) {
            key = MainApplication.getCurrentUser().getKey();
        }
        mKey = key;
        // The device id for URLs comes from DeviceUtil, separately from getDeviceId, which
        // getDeviceInfo uses.
        deviceId = DeviceUtil.getDeviceId(this);
        clientType = "android";

        // 初始化
        initViews();

        // 加载web页面
        initWebView();

        // 初始化图片选择控件
        initImagePicker();
    }

    /**
     * These static accessors return this instance's fields to code that holds a WebActivity
     * reference.
     */
    public static JSSDKWebview getWebView(WebActivity activity) {
        return activity.mWebView;
    }

    public static boolean isShowLoadingDialog(WebActivity activity) {
        return activity.showLoadingDialog;
    }

    public static Handler getHandler(WebActivity activity) {
        return activity.handler;
    }

    /**
     * Needs mWebView from initViews and url, cacheMode and titleBarHeight from onCreate. The page,
     * chrome and download clients are installed before the first load, so they see it.
     */
    public void initWebView() {
        mWebView.setWebViewClient(new WebPageViewClient(this));
        mWebView.setWebChromeClient(new WebChromeClientImpl(this));
        mWebView.setDownloadListener(new DownloadClient(this));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置支持JavaScript脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js打开新窗口
        webSettings.setUseWideViewPort(true);//使用宽视口
        webSettings.setLoadWithOverviewMode(true);//设置Webview以概览模式加载页面，即缩放至屏幕的大小
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);//启用localStorage能力
        webSettings.setSupportMultipleWindows(true);//启用js打开新窗口

        webSettings.setSupportZoom(false);//设置是否支持变焦
        webSettings.setBuiltInZoomControls(false);//设置内置的缩放控件

        // Only a value exactly equal to LOAD_NO_CACHE bypasses the cache; any other value,
        // including the default -1, uses LOAD_DEFAULT.
        if (cacheMode == WebSettings.LOAD_NO_CACHE) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        //https页面不加载http内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebView.requestFocus();
        // The starting URL goes through appendParams before the first load; the touch listener is
        // attached afterwards.
        mWebView.loadUrl(appendParams(url));
        mWebView.setOnTouchListener(new WebViewTouchListener(this));
    }

    /**
     * When parameters are appended, they carry the device id only as CryptoUtil.hash output, the
     * city name Base64-encoded by Base64Codec, the city id and name from preferences, and
     * titleBarHeight in pixels. buildUrl exposes the same method to callers that hold the
     * activity.
     */
    public final String appendParams(String url) {
        // 对url补齐参数
        if (!StringUtils.isEmpty(url) && !url.contains("") && !url.contains("key=") && !url.contains("deviceId=") && !url.contains("clienttype=") && !url.contains("comeFrom=")) {
            String cityId = PrefUtil.getString(WebActivity.this.getApplication(), "key_city_id", "");
            String cityName = PrefUtil.getString(WebActivity.this.getApplication(), "key_city_name", "");

            if (url.indexOf('?') >= 0) {
                url += ("" + AppConstants.userToken + "&key=" + mKey + "&deviceId=" + CryptoUtil.hash(deviceId) + "&clienttype=" + clientType + "&comeFrom=cyvovik&cityId=" + cityId + "&cityName=" + Base64Codec.encode(cityName) + "&titleBarHeight=" + titleBarHeight);
            } else {
                url += ("" + AppConstants.userToken + "&key=" + mKey + "&deviceId=" + CryptoUtil.hash(deviceId) + "&clienttype=" + clientType + "&comeFrom=cyvovik&cityId=" + cityId + "&cityName=" + Base64Codec.encode(cityName) + "&titleBarHeight=" + titleBarHeight);
            }
        }

        return url;
    }

    public static String buildUrl(WebActivity context, String url) {
        return context.appendParams(url);
    }

    /**
     * Static and reassigned by each onCreate to a handler wrapping WebPayCallbackHandler for that
     * instance.
     */
    public static Handler sUiHandler;

    /**
     * With showMenu false, nothing is inflated, but returning true still lets the menu exist. Each
     * menu type from 1 to 8 and 1000 has its own resource; 1000 is the value toChatPage sets.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showMenu) {
            if (menuType == 1) {
                getMenuInflater().inflate(2131492865, menu);
            } else if (menuType == 2) {
                getMenuInflater().inflate(2131492875, menu);
            } else if (menuType == 3) {
                getMenuInflater().inflate(2131492867, menu);
            } else if (menuType == 4) {
                getMenuInflater().inflate(2131492878, menu);
            } else if (menuType == 5) {
                getMenuInflater().inflate(2131492876, menu);
            } else if (menuType == 6) {
                getMenuInflater().inflate(2131492868, menu);
            } else if (menuType == 7) {
                getMenuInflater().inflate(2131492871, menu);
            } else if (menuType == 8) {
                getMenuInflater().inflate(2131492879, menu);
            }else if (menuType == 1000) {
                getMenuInflater().inflate(2131492866, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_web, menu);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (showMenu) {
            // 菜单类型1-8的点击交给js处理
            if (item.getItemId() != android.R.id.home && (menuType == 1 || menuType == 2 || menuType == 3 || menuType == 4 || menuType == 5 || menuType == 6 || menuType == 7 || menuType == 8)) {
                mWebView.loadUrl("javascript:JSSDKMenuClickCallback(" + "200" + ", " + menuType + ");");
                return super.onOptionsItemSelected(item);
            }
            // In the chat menu, one item opens the merchant's shop page without a menu or title
            // layout, or shows a toast when merchantid is empty. The other two add or delete
            // toChatUserId as a friend through ApiRequests with the progress dialog shown, after
            // setting the isQueryUserFriend preference to true, or send a logged-out user to
            // LoginActivity.
            if (item.getItemId() != android.R.id.home && menuType==1000)
            {
                switch (item.getItemId()) {
                    case 2131230762:
                        if (TextUtils.isEmpty(merchantid)) {
                            showToast("未获取到店铺信息");
                        } else {
                            Intent i = new Intent(this, WebActivity.class);
                            i.putExtra("url", ApiConfig.HOST + "mobile/shop?id="+merchantid);
                            i.putExtra("showMenu", false);
                            i.putExtra("showTitleLayout", false);
                            i.putExtra("title", "");
                            startActivity(i);
                        }
                        break;
                    case 2131230745:
                        if (MainApplication.isLoggedIn()) {
                            showProgressDialog();
                            PrefUtil.setBoolean(this,"isQueryUserFriend",true);
                            ApiRequests.addUserFriend(getUiHandler(), toChatUserId);
                        } else {
                            Intent i = new Intent(this, LoginActivity.class);
                            startActivity(i);
                        }
                        break;
                    case 2131230758:
                        if (MainApplication.isLoggedIn()) {
                            showProgressDialog();
                            PrefUtil.setBoolean(this,"isQueryUserFriend",true);
                            ApiRequests.deleteUserFriend(getUiHandler(), toChatUserId);
                        } else {
                            Intent i = new Intent(this, LoginActivity.class);
                            startActivity(i);
                        }
                        break;
                }
            }else {
                // 默认菜单由native处理
                switch (item.getItemId()) {

                    // The default menu items share the current page address, open it in an
                    // external viewer, copy it, go forward, reload or go back, with a toast when
                    // history has no page in that direction.
                    case 2131230775:
                        Logger.debug("action_share click");
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/*");
                        // getUrl returns the page currently shown, which can differ from url after
                        // navigation.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mWebView.getUrl());
                        startActivity(shareIntent);
                        break;
                    case 2131230770:
                        Logger.debug("action_open_by_brose click");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(mWebView.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                    case 2131230756:
                        Logger.debug("action_copy_url click");
                        ClipboardUtil.copy(mWebView.getUrl(), this);
                        showToast("");
                        break;
                    case 2131230769:
                        Logger.debug("action_next click");
                        if (mWebView.canGoForward()) {
                            mWebView.goForward();
                        } else {
                            showToast("没有下一页了");
                        }
                        break;
                    case 2131230771:
                        Logger.debug("action_refresh click");
                        mWebView.reload();
                        break;
                    case 2131230746:
                        Logger.debug("action_back click");
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            showToast("没有上一页了");
                        }
                        break;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With finishOnBack set, back closes the page immediately; otherwise it steps back through the
     * web view's history and leaves only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (finishOnBack) {
            finish();
            return;
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The web view is destroyed and dropped before the base class's onDestroy; any later access to
     * mWebView sees null.
     */
    @Override
    public void onDestroy() {
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    /**
     * Clears the window's whole view tree, including the web view, before the base class finishes
     * the activity.
     */
    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    /**
     * Writes to titleView, not the toolbar title set in onCreate; the page reaches it through
     * setCustomTitle.
     */
    public void setTitleLabel(String str) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(str);
    }

    /**
     * In the shown code, it is only changed through setFinishOnBack and only read in
     * onBackPressed.
     */
    public boolean finishOnBack = false;

    /**
     * Returns the flag it was given, so a caller can use the call as a value.
     */
    public static boolean setFinishOnBack(WebActivity context, boolean flag) {
        context.finishOnBack = flag;
        return flag;
    }

}
