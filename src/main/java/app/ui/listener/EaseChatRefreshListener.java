/*
 * Clears and redraws a chat fragment's messages once an alert dialog reports a positive result.
 */
package app.ui.listener;

import android.os.Bundle;

import com.hyphenate.easeui.widget.EaseAlertDialog;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class EaseChatRefreshListener implements EaseAlertDialog.AlertDialogUser {
    public final MyEaseChatFragment chatFragment;

    public EaseChatRefreshListener(MyEaseChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onResult(boolean isSuccess, Bundle callbackArgs) {
        // A false result changes nothing; when it is true, the list refresh runs even when
        // conversation is null.
        if (isSuccess) {
            if (chatFragment.conversation != null) {
                chatFragment.conversation.clearAllMessages();
            }

            chatFragment.messageList.refresh();
        }
    }
}
