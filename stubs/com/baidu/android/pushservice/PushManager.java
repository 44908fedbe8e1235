/*
 * Plain stand-in for the Baidu push service's PushManager (Baidu push SDK not available): starts
 * nothing and binds nothing, so the push service never runs and is never enabled.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void stopWork(Context context) {
    }

    public static boolean isPushEnabled(Context context) {
        return false;
    }
}
