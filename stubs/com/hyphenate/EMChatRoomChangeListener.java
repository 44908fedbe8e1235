// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMChatRoomChangeListener (chat room events).
package com.hyphenate;

public interface EMChatRoomChangeListener {
}
