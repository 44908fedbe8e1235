// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMConnectionListener: connection state callbacks.
package com.hyphenate;

public interface EMConnectionListener {
    default void onConnected() {
    }

    default void onDisconnected(int errorCode) {
    }
}
