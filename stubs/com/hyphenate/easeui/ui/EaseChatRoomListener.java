// Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseChatRoomListener: a chat-room listener doing nothing
// by default (the chat screen subclasses it).
package com.hyphenate.easeui.ui;

import com.hyphenate.EMChatRoomChangeListener;

public class EaseChatRoomListener implements EMChatRoomChangeListener {
}
