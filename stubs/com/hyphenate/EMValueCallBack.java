// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMValueCallBack: result of an asynchronous call.
package com.hyphenate;

public interface EMValueCallBack<T> {
    default void onSuccess(T value) {
    }

    default void onError(int error, String errorMsg) {
    }
}
