/*
 * Click listener that acts on the fragment's chatType: type 1 shows the clear dialog, any other
 * type leaves the chat.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class ChatToggleClickListener implements View.OnClickListener {

    public final MyEaseChatFragment fragment;

    public ChatToggleClickListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.chatType == 1) {
            fragment.showClearDialog();
        } else {
            fragment.leaveChat();
        }
    }

}
