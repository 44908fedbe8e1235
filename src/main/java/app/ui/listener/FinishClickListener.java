/*
 * Click listener that closes the chat fragment's host activity by calling finish on it.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class FinishClickListener implements View.OnClickListener {

    public final MyEaseChatFragment fragment;

    public FinishClickListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 结束Activity
        fragment.getActivity().finish();
    }
}
