package app.ui.listener;

import android.app.ProgressDialog;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

/**
 * Keeps the fragment and a progress dialog for a callback typed on EMChatRoom; no methods are
 * defined here.
 */
public class ProgressDialogCallback implements EMValueCallBack<EMChatRoom> {

    public final MyEaseChatFragment fragment;
    public final ProgressDialog progressDialog;

    public ProgressDialogCallback(MyEaseChatFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }
}
