package app.ui.listener;

import android.os.Bundle;

import d.h.b.g.b_2;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class EaseChatRefreshListener implements b_2.a_2 {
    public final MyEaseChatFragment chatFragment;

    public EaseChatRefreshListener(MyEaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void a(boolean isSuccess, Bundle callbackArgs) {
        // A failed callback changes nothing.
        if (isSuccess) {
            // conversation may be null; messageList refreshes regardless.
            if (chatFragment.conversation != null) {
                chatFragment.conversation.we();
            }

            chatFragment.messageList.refresh();
        }
    }
}
