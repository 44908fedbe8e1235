/*
 * Stores the chat fragment, for use as the chat message list's item click listener.
 */
package app.ui.listener;

import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class ChatMessageListListener implements EaseChatMessageList.MessageListItemClickListener {

    public final MyEaseChatFragment fragment;

    public ChatMessageListListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }
}
