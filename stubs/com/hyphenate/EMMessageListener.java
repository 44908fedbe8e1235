// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMMessageListener: callbacks for new messages.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** New messages for the current user; called on the main thread. */
    default void onMessageReceived(List<EMMessage> messages) {
    }
}
