/*
 * Forwards chat input menu events to the chat fragment. Typed text goes to sendText.
 * Press-to-speak touches go to the fragment's voice recorder view with a VoiceRecordCallback,
 * which sends the finished recording. Big expressions go to sendBigExpression.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class ChatInputMenuListener implements EaseChatInputMenu.ChatInputMenuListener {

    public final MyEaseChatFragment fragment;

    public ChatInputMenuListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendMessage(String content) {
        //send message
        fragment.sendText(content);
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // The recorder view's return value is passed back as the touch result, and each touch
        // event gets a new VoiceRecordCallback bound to this listener.
        return fragment.voiceRecorderView.onPressToSpeakBtnTouch(v, event, new VoiceRecordCallback(this));
    }

    /**
     * Passes the expression's name and identity code to sendBigExpression.
     */
    @Override
    public void onBigExpressionClicked(EaseEmojicon expression) {
        //send big expression
        fragment.sendBigExpression(expression.getName(), expression.getIdentityCode());
    }
}
