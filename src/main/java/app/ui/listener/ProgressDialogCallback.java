package app.ui.listener;

import android.app.ProgressDialog;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

/**
 * Keeps the fragment and a progress dialog for a callback typed on d.h.a.c_2; no methods are
 * defined here.
 */
public class ProgressDialogCallback implements d.h.g<d.h.a.c_2> {

    public final MyEaseChatFragment fragment;
    public final ProgressDialog progressDialog;

    public ProgressDialogCallback(MyEaseChatFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }
}
