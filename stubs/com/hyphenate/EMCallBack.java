// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMCallBack: result of an asynchronous call without a value.
package com.hyphenate;

public interface EMCallBack {
    default void onSuccess() {
    }

    default void onError(int code, String error) {
    }
}
