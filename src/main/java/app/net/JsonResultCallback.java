/*
 * Adapts an xUtils string callback to an Android Handler. A successful body is parsed by GsonUtil
 * into dataClass and posted as message what 200 carrying the object, then cached under cacheKey
 * when a key is given. Parse failures and request errors are posted as what 500 carrying a text
 * message. Cancel and finish only log.
 */
package app.net;

import android.os.Handler;

import util.Logger;
import util.StringUtils;

import com.cyvovik.shop_qpmj.MainApplication;

import app.helper.GsonUtil;

import java.io.Serializable;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public final class JsonResultCallback implements Callback.CommonCallback<String> {

    public final Class dataClass;
    public final Handler handler;
    public final String cacheKey;

    public JsonResultCallback(Class dataClass, Handler handler, String cacheKey) {
        this.dataClass = dataClass;
        this.handler = handler;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(String result) {
        Logger.log("result=" + result);
        try {
            // The 200 message goes out before caching, so the receiver already has the object if
            // saveObject throws; a throw there then also posts a 500.
            Object obj = GsonUtil.fromJson(result, dataClass);
            handler.obtainMessage(200, obj).sendToTarget();
            // 按 key 保存返回的对象
            if (!StringUtils.isEmpty(cacheKey) && obj != null) {
                MainApplication.getInstance().saveObject((Serializable) obj, cacheKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(500, "\u53d1\u751f\u5f02\u5e38" + e.getClass().getName()).sendToTarget();
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // Nothing is sent to the handler here, so a cancelled request delivers neither 200 nor
        // 500.
        Logger.log("onCancelled");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger.log("onError");
        // HTTP errors put the response code into the message text; any other throwable is reported
        // only by its class name.
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            int code = httpEx.getCode();
            httpEx.getMessage();
            httpEx.getResult();
            handler.obtainMessage(500, "\u7f51\u7edc\u5f02\u5e38[responseCode:" + code + "]").sendToTarget();
        } else {
            handler.obtainMessage(500, ex.getClass().getName()).sendToTarget();
        }
    }

    @Override
    public void onFinished() {
        Logger.log("onFinished");
    }
}
