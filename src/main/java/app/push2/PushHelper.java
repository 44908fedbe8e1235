/*
 * Starts or stops push delivery according to the "key_is_push" preference, which defaults to on.
 * When it is on, the code reads the cached configuration, Base64-decodes its push API key and
 * registers with the push service; a missing config or an empty key leaves push as it is. When it
 * is off, push is unbound only if it is currently enabled. LoginThirdPartyCallback calls this
 * after a successful login.
 */
package app.push2;

import android.content.Context;
import android.text.TextUtils;

import util.Logger;
import util.PrefUtil;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.ConfigResp;

import com.baidu.android.pushservice.PushManager;
import codec.Base64Codec;

/**
 * Push辅助类
 */
public class PushHelper {

    public static void initPush(Context context) {
        if (PrefUtil.getBoolean(context, "key_is_push", true)) {
            // The config must already be cached under "config_cache"; nothing here fetches it.
            ConfigResp mConfigResp = (ConfigResp) MainApplication.getInstance()
                    .loadObject("config_cache");
            if (mConfigResp != null) {
                if (!TextUtils.isEmpty(mConfigResp.getBaidu_push_api_key())) {
                    String api_key = Base64Codec.decode(mConfigResp
                            .getBaidu_push_api_key());
                    // Only a fixed message is logged, never the key itself.
                    Logger.log("api_key loaded");
                    PushManager.startWork(context,
                            0,
                            api_key);
                }
            }
        } else {
            if (PushManager.isPushEnabled(context)) {// 若已经绑定将其解绑
                PushManager.stopWork(context);
            }
        }
    }
}
