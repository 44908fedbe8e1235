/*
 * Touch listener that hides the soft keyboard and the input menu's extend container on each touch.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class ChatTouchListener implements View.OnTouchListener {

    public final MyEaseChatFragment fragment;

    public ChatTouchListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        fragment.inputMenu.hideExtendMenuContainer();
        // False is returned, so the touched view's own touch handling still runs.
        return false;
    }

}
