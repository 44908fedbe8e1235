/* Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not available): payV2 pays nothing and answers "not paid" (6001). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "\u672a\u652f\u4ed8");
        return result;
    }
}
