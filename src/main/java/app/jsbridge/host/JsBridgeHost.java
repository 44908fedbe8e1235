/*
 * Declares the callbacks that JsBridgeRouter invokes on a Context that implements this interface,
 * for tel: URLs and for most exec commands. Each method returns void, so the router passes values
 * in but receives nothing back.
 */
package app.jsbridge.host;

import android.content.Context;

/**
 * JS-Native方法定义Host
 */

public interface JsBridgeHost {
    //提示信息
    void showToast(Context context, String content);

    //关闭界面
    void finishPage(Context context);

    //关闭界面并返回结果
    void finishPageForResult(Context context, String propertys);

    //关闭界面并返回结果
    void finishPageForNumber(Context context, String propertys);

    //弹出提示框
    void showAlert(Context context, String title, String content, String btnTxt);

    //发送短信
    void sendSms(Context context, String address, String content);

    //直接调用打电话
    void callPhone(Context context, String address);

    //打开系统浏览器
    void openUrlBySystem(Context context, String url);

    //电子设备信息
    void getDeviceInfo(Context context);

    //直接分享文字
    void shareText(Context context, String title, String content);

    //获取SharedPreferences
    void getPreferenceInt(Context context, String key, int defValue);

    /**
     * The router supplies 0L here when the JSON has no defaultValue.
     */
    void getPreferenceLong(Context context, String key, long defValue);

    /**
     * The router reads defaultValue as a double and narrows it to float before calling this.
     */
    void getPreferenceFloat(Context context, String key, float defValue);

    void getPreferenceBoolean(Context context, String key, boolean defValue);

    void getPreferenceString(Context context, String key, String defValue);

    //设置SharedPreferences
    void setPreferenceInt(Context context, String key, int value);

    void setPreferenceLong(Context context, String key, long value);

    /**
     * The value arrives already narrowed from a JSON double to float by the router.
     */
    void setPreferenceFloat(Context context, String key, float value);

    void setPreferenceBoolean(Context context, String key, boolean value);

    void setPreferenceString(Context context, String key, String value);
}
