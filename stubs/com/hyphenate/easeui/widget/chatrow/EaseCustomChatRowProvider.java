// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider: app-supplied
// message rows (the app supplies none, so the message list uses its own rows).
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
