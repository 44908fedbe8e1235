// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.EaseChatInputMenu: the chat input bar (voice toggle,
// text field or hold-to-talk button, "+" for the extend menu, send) with the extend menu below it.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;

public class EaseChatInputMenu extends LinearLayout {
    public final EditText editText;
    public final Button sendButton;
    public final Button voiceToggle;
    public final Button pressToSpeakButton;
    public final Button moreButton;
    public final EaseChatExtendMenu chatExtendMenu;
    private ChatInputMenuListener listener;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        /**
         * Nothing in this stub ever calls this, while the kit calls it when a big expression is
         * tapped.
         */
        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    /**
     * Every view is built in code with fixed labels, while the kit inflates its own layouts.
     */
    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        voiceToggle = new Button(context);
        voiceToggle.setText("语音");
        editText = new EditText(context);
        pressToSpeakButton = new Button(context);
        pressToSpeakButton.setText("按住 说话");
        pressToSpeakButton.setVisibility(GONE);
        moreButton = new Button(context);
        moreButton.setText("+");
        sendButton = new Button(context);
        sendButton.setText("发送");
        bar.addView(voiceToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(pressToSpeakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatExtendMenu = new EaseChatExtendMenu(context);
        chatExtendMenu.setVisibility(GONE);
        addView(chatExtendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The send button is always shown, and a press does nothing on empty text or with no
        // listener, while the kit's bar swaps send and + as text is typed.
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (listener != null && !TextUtils.isEmpty(text)) {
                    editText.setText("");
                    listener.onSendMessage(text);
                }
            }
        });
        voiceToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toVoice = pressToSpeakButton.getVisibility() != VISIBLE;
                pressToSpeakButton.setVisibility(toVoice ? VISIBLE : GONE);
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                voiceToggle.setText(toVoice ? "键盘" : "语音");
                hideExtendMenuContainer();
            }
        });
        pressToSpeakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chatExtendMenu.setVisibility(chatExtendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /** No emoji panel in this kit: the expression groups are not shown. */
    public void init(List<?> emojiconGroupList) {
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        chatExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void hideExtendMenuContainer() {
        chatExtendMenu.setVisibility(GONE);
    }

    /** Closes the extend menu if open (false: the press is used up), else true. */
    public boolean onBackPressed() {
        if (chatExtendMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }
}
