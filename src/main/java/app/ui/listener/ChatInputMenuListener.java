package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

/**
 * Bridges input menu events to the chat fragment.
 */
public class ChatInputMenuListener implements EaseChatInputMenu.a_2 {

    public final MyEaseChatFragment fragment;

    public ChatInputMenuListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void G(String content) {
        //send message
        fragment.sendText(content);
    }

    /**
     * A new VoiceRecordCallback is made per touch event; the recorder view's return value is
     * passed back unchanged.
     */
    @Override
    public boolean a(View v, MotionEvent event) {
        return fragment.voiceRecorderView.a(v, event, new VoiceRecordCallback(this));
    }

    /**
     * Passes the expression's name and Ef() value to sendBigExpression.
     */
    @Override
    public void b(d.h.b.c.a_2 expression) {
        //send big expression
        fragment.sendBigExpression(expression.getName(), expression.Ef());
    }
}
