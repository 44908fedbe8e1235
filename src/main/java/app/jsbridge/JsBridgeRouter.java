package app.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import app.jsbridge.host.JsNavigationHost;
import app.jsbridge.host.JsBridgeHost;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Js-Native交互路由
 * <p/>
 * 1.open指令 打开指定界面
 * url = appbridge://open?className=[packageName]/[className]&propertys=[BASE64($json)]
 * <p/>
 * 2.exec指令 执行某个方法
 * url = appbridge://exec?method=[method]&propertys=[BASE64($json)]
 */
public class JsBridgeRouter {

    /**
     * 拦截协议
     */
    public static boolean handleUrl(Context ctx, String url) {
        //context和url不能为空
        if (ctx == null || TextUtils.isEmpty(url)) return false;

        if (url.startsWith("appbridge://")) {
            return handleBridgeScheme(ctx, url);
        } else if (url.toLowerCase().startsWith("tel:")) {
            // The whole URL is lowercased and every "tel:" is removed, so "Tel:10086" yields the
            // address "10086".
            String address = url.toLowerCase().replace("tel:", "");
            //直接调用打电话
            JsBridgeHost jsHost = (JsBridgeHost) ctx;
            // This cast sits outside any try, so a Context that does not implement JsBridgeHost
            // makes handleUrl throw ClassCastException rather than return false.
            jsHost.callPhone(ctx, address);
            return true;
        }

        return false;
    }

    /**
     * 拦截appbridge协议，无论执行结果如何都视为已处理
     */
    private static boolean handleBridgeScheme(Context ctx, String url) {
        // Every exception in this block, including failed casts, bad JSON, bad Base64 and a
        // missing array slot, is caught below, so a malformed command is still reported as
        // handled.
        try {
            // Only the first prefix is stripped, leaving for example
            // "exec?method=JSSDKToast&propertys=..." as the text that getParam searches.
            String path = url.replaceFirst("appbridge://", "");
            //1.open方法
            if (path.startsWith("open")) {
                // getParam returns "" rather than null when the key is absent, so the contains
                // check cannot fail on null, and an empty result simply skips the launch.
                String className = getParam("className", path);
                //className=packageName/className
                if (className.contains("/")) {
                    // For "com.demo/com.demo.MainActivity" this gives pkg "com.demo" and cls
                    // "com.demo.MainActivity"; a value such as "com.demo/" splits to one element,
                    // so reading splits[1] throws and the catch below absorbs it.
                    String[] splits = className.split("/");
                    String pkg = splits[0];
                    String cls = splits[1];
                    // The launch happens only when the requested package equals the caller's own
                    // package name; any other package ends the command here while still reporting
                    // it as handled.
                    if (!ctx.getPackageName().equals(pkg)) return true;
                    Intent intent = new Intent();
                    intent.setClassName(pkg, cls);
                    // An absent or undecodable propertys value becomes "", which skips the extras
                    // block, so the activity still starts, only without extras.
                    String propertys = decodeBase64(getParam("propertys", path));
                    if (!TextUtils.isEmpty(propertys)) {
                        // The decoded text must be a JSON object; an array or invalid text throws
                        // JSONException, and the activity is then not started.
                        JSONObject json = new JSONObject(propertys);

                        //获取json格式的key
                        Iterator<String> iterator = json.keys();
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                String key = iterator.next().toString();
                                if (!TextUtils.isEmpty(key) && json.has(key)) {
                                    // Each value is copied as an extra whose type follows what the
                                    // JSON parser produced: whole numbers that fit in an int
                                    // arrive as Integer, larger ones as Long, and decimals as
                                    // Double.
                                    Object object = json.get(key);
                                    if (object != null) {
                                        if (object instanceof String) {
                                            intent.putExtra(key, json.getString(key));
                                        } else if (object instanceof Integer) {
                                            intent.putExtra(key, json.getInt(key));
                                        } else if (object instanceof Boolean) {
                                            intent.putExtra(key, json.getBoolean(key));
                                        } else if (object instanceof Long) {
                                            intent.putExtra(key, json.getLong(key));
                                        } else if (object instanceof Double) {
                                            intent.putExtra(key, json.getDouble(key));
                                        } else {
                                            // Nested objects, arrays and JSON null fall into this
                                            // branch and are stored as their JSON text, so JSON
                                            // null becomes the string "null".
                                            intent.putExtra(key, object.toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //启动指定界面
                    ctx.startActivity(intent);
                }
            } else if (path.startsWith("exec")) {

                // Method names are compared exactly and case-sensitively; a name that matches no
                // branch below does nothing yet still returns true.
                String method = getParam("method", path);
                // The decoded JSON text is kept both as a string and as a parsed object; the
                // JsNavigationHost calls and the finish-with-result calls receive this raw string,
                // while the other branches read single fields from the parsed object.
                String propertys = decodeBase64(getParam("propertys", path));
                // The empty object lets each branch use has() with defaults when propertys is
                // absent, instead of failing to parse an empty string.
                JSONObject json = new JSONObject();
                if (!TextUtils.isEmpty(propertys)) {
                    json = new JSONObject(propertys);
                }

                //2.exec方法
                if (method.equals("JSSDKDidAppear")) {
                    //界面显示
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String ext = "";
                    if (json.has("content")) {
                        ext = json.getString("content");
                    }
                } else if (method.equals("JSSDKDidDisAppear")) {
                    //界面隐藏
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String ext = "";
                    if (json.has("content")) {
                        ext = json.getString("content");
                    }
                } else if (method.equals("JSSDKToast")) {
                    //提示信息
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String content = "";
                    if (json.has("content")) {
                        content = json.getString("content");
                    }
                    // A missing content key still shows a toast, with an empty string.
                    jsHost.showToast(ctx, content);
                } else if (method.equals("JSSDKFinishPage")) {
                    //关闭界面
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    jsHost.finishPage(ctx);
                } else if (method.equals("JSSDKFinishPageForResult")) {
                    //关闭界面并返回结果
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    // The whole decoded JSON text is passed through unparsed, so its format is up
                    // to the host implementation.
                    jsHost.finishPageForResult(ctx, propertys);
                } else if (method.equals("JSSDKFinishPageForNumber")) {
                    //关闭界面并返回结果
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    jsHost.finishPageForNumber(ctx, propertys);
                } else if (method.equals("JSSDKAlert")) {
                    //弹出提示框
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String title = "";
                    String content = "";
                    String btnTxt = "";
                    if (json.has("title")) {
                        title = json.getString("title");
                    }
                    if (json.has("content")) {
                        content = json.getString("content");
                    }
                    if (json.has("btnTxt")) {
                        btnTxt = json.getString("btnTxt");
                    }
                    jsHost.showAlert(ctx, title, content, btnTxt);
                } else if (method.equals("JSSDKSendSms")) {
                    //发送短信
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String address = "";
                    String content = "";
                    if (json.has("address")) {
                        address = json.getString("address");
                    }
                    if (json.has("content")) {
                        content = json.getString("content");
                    }
                    jsHost.sendSms(ctx, address, content);
                } else if (method.equals("JSSDKCallPhone")) {
                    //直接调用打电话
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String address = "";
                    if (json.has("address")) {
                        address = json.getString("address");
                    }
                    jsHost.callPhone(ctx, address);
                } else if (method.equals("JSSDKOpenUrlBySystem")) {
                    //打开系统浏览器
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String openUrl = "";
                    if (json.has("url")) {
                        openUrl = json.getString("url");
                    }
                    jsHost.openUrlBySystem(ctx, openUrl);
                } else if (method.equals("JSSDKOpenUrl")) {
                    //打开网页
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    // This cast requires the Context to implement JsNavigationHost as well; if it
                    // does not, the ClassCastException is caught below and the command is quietly
                    // treated as handled.
                    jsNavHost.openUrl(propertys);
                } else if (method.equals("JSSDKGetLoginInfo")) {
                    //获取登录信息
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.getLoginInfo(propertys);
                } else if (method.equals("JSSDKGetDeviceInfo")) {
                    //获取设备信息
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    jsHost.getDeviceInfo(ctx);
                } else if (method.equals("JSSDKShareTxtBySystem")) {
                    //分享文字
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String title = "";
                    String content = "";
                    if (json.has("title")) {
                        title = json.getString("title");
                    }
                    if (json.has("content")) {
                        content = json.getString("content");
                    }
                    jsHost.shareText(ctx, title, content);
                } else if (method.equals("JSSDKGetPreferenceInt")) {
                    //SharedPreferences getValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    // Preference reads take the key and a typed default from the JSON, using ""
                    // and 0 when they are absent; the host methods return void, so nothing read
                    // here is passed back through the router.
                    String key = "";
                    int defValue = 0;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("defaultValue")) {
                        // getInt also accepts numeric strings such as "5", but a value such as
                        // "abc" throws JSONException, which the outer catch absorbs, so no
                        // preference call is made.
                        defValue = json.getInt("defaultValue");
                    }
                    jsHost.getPreferenceInt(ctx, key, defValue);
                } else if (method.equals("JSSDKGetPreferenceLong")) {
                    //SharedPreferences getValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    long defValue = 0L;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("defaultValue")) {
                        defValue = json.getLong("defaultValue");
                    }
                    jsHost.getPreferenceLong(ctx, key, defValue);
                } else if (method.equals("JSSDKGetPreferenceFloat")) {
                    //SharedPreferences getValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    // The float default is read as a double and narrowed at the call, so
                    // {"defaultValue":0.1} reaches the host as 0.1f.
                    double std = 0.0d;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("defaultValue")) {
                        std = json.getDouble("defaultValue");
                    }
                    jsHost.getPreferenceFloat(ctx, key, (float) std);
                } else if (method.equals("JSSDKGetPreferenceBoolean")) {
                    //SharedPreferences getValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    boolean defValue = false;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("defaultValue")) {
                        defValue = json.getBoolean("defaultValue");
                    }
                    jsHost.getPreferenceBoolean(ctx, key, defValue);
                } else if (method.equals("JSSDKGetPreferenceString")) {
                    //SharedPreferences getValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    String defValue = "";
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("defaultValue")) {
                        defValue = json.getString("defaultValue");
                    }
                    jsHost.getPreferenceString(ctx, key, defValue);
                } else if (method.equals("JSSDKSetPreferenceInt")) {
                    //SharedPreferences setValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    int value = 0;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("value")) {
                        value = json.getInt("value");
                    }
                    jsHost.setPreferenceInt(ctx, key, value);
                } else if (method.equals("JSSDKSetPreferenceLong")) {
                    //SharedPreferences setValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    long value = 0L;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("value")) {
                        value = json.getLong("value");
                    }
                    jsHost.setPreferenceLong(ctx, key, value);
                } else if (method.equals("JSSDKSetPreferenceFloat")) {
                    //SharedPreferences setValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    double value = 0.0d;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("value")) {
                        value = json.getDouble("value");
                    }
                    // As with the float read, the double value is narrowed to float, so precision
                    // beyond float range is lost before storage.
                    jsHost.setPreferenceFloat(ctx, key, (float) value);
                } else if (method.equals("JSSDKSetPreferenceBoolean")) {
                    //SharedPreferences setValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    boolean value = false;
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("value")) {
                        value = json.getBoolean("value");
                    }
                    jsHost.setPreferenceBoolean(ctx, key, value);
                } else if (method.equals("JSSDKSetPreferenceString")) {
                    //SharedPreferences setValue
                    JsBridgeHost jsHost = (JsBridgeHost) ctx;
                    String key = "";
                    String value = "";
                    if (json.has("key")) {
                        key = json.getString("key");
                    }
                    if (json.has("value")) {
                        value = json.getString("value");
                    }
                    jsHost.setPreferenceString(ctx, key, value);
                } else if (method.equals("JSSDKToLoginPage")) {
                    //转向登录界面
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toLoginPage(propertys);
                } else if (method.equals("JSSDKToRegisterPage")) {
                    //转向注册界面
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toRegisterPage(propertys);
                } else if (method.equals("JSSDKShowProgressDialog")) {
                    //显示加载提示
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.showProgressDialog(propertys);
                } else if (method.equals("JSSDKDismissProgressDialog")) {
                    //取消加载提示
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.dismissProgressDialog(propertys);
                } else if (method.equals("JSSDKScanQRCode")) {
                    //解析二维码
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.scanQrCode(propertys);
                } else if (method.equals("JSSDKToSearchPage")) {
                    //搜索界面
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toSearchPage(propertys);
                } else if (method.equals("JSSDKToGoodsDetail")) {
                    //商品详情
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toGoodsDetail(propertys);
                } else if (method.equals("JSSDKToMerchantIndex")) {
                    //商家首页
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toMerchantIndex(propertys);
                } else if (method.equals("JSSDKToGoodsClassifyList")) {
                    //商品分类
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toGoodsClassifyList(propertys);
                } else if (method.equals("JSSDKToShopCartPage")) {
                    //购物车
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toShopCartPage(propertys);
                } else if (method.equals("JSSDKImagePreview")) {
                    //图片预览
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.imagePreview(propertys);
                } else if (method.equals("JSSDKShareThirdParty")) {
                    //分享第三方
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.shareThirdParty(propertys);
                } else if (method.equals("JSSDKToRechargePage")) {
                    //充值界面
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toRechargePage(propertys);
                } else if (method.equals("JSSDKToChatPage")) {
                    //聊天界面
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.toChatPage(propertys);
                } else if (method.equals("JSSDKSetCustomTitle")) {
                    //自定义标题
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.setCustomTitle(propertys);
                } else if (method.equals("JSSDKUploadPicture")) {
                    //拍照上传
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.uploadPicture(propertys);
                } else if (method.equals("JSSDKMerchantForumList")) {
                    //商家动态列表
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.merchantForumList(propertys);
                } else if (method.equals("JSSDKWxpay")) {
                    //微信支付
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.payWeixin(propertys);
                } else if (method.equals("JSSDKAlipay")) {
                    //支付宝支付
                    JsNavigationHost jsNavHost = (JsNavigationHost) ctx;
                    jsNavHost.payAlipay(propertys);
                }
                // Every exec command, known or unknown, ends here as handled.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An open command without a "/" in className, a path that is neither open nor exec, and
        // any caught exception all reach this line, so handleBridgeScheme always returns true.
        return true;
    }

    /**
     * 从url中获取参数
     */
    public static String getParam(String name, String url) {
        // An empty name or URL skips the search and yields "", the same result as a key that is
        // absent.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
            // split treats its argument as a regular expression, which works for the plain letter
            // names used here; for "exec?method=JSSDKToast&propertys=eyJ9", splitting on "method="
            // gives ["exec?", "JSSDKToast&propertys=eyJ9"].
            String[] part = url.split(name + "=");
            if (part != null && part.length > 1) {
                // Cutting the remainder at the first "&" isolates the value, so the example above
                // yields "JSSDKToast"; the value is returned without URL-decoding.
                part = part[1].split("&");
                if (part != null && part.length > 0) {
                    return part[0];
                }
            }
        }
        // Callers can rely on a non-null result, which is why decodeBase64 and the contains check
        // above receive "" and never null.
        return "";
    }

    /**
     * decodeBase64
     */
    public static String decodeBase64(final String content) {
        // "" is the result for null input, invalid Base64, or a decoding failure, since each of
        // these throws inside the try and is caught.
        String result = "";
        try {
            // Base64.DEFAULT ignores line breaks in the input, but URL-safe characters such as '-'
            // and '_' are rejected with IllegalArgumentException, which the catch turns into "".
            byte[] bs = Base64.decode(content.getBytes(), Base64.DEFAULT);
            // The decoded bytes are interpreted as UTF-8, so JSON with non-ASCII text must be
            // UTF-8 encoded before Base64 encoding on the page side.
            result = new String(bs, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
