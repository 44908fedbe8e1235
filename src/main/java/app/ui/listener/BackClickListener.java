/*
 * Click listener that hands every click to the chat fragment's onBackPressed, whichever view was
 * clicked.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class BackClickListener implements View.OnClickListener {

    public final MyEaseChatFragment fragment;

    public BackClickListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}
