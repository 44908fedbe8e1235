/*
 * Starts LoginActivity when clicked, using the conversation fragment's activity as context and
 * launching it through the fragment rather than the activity.
 */
package app.chat.fragment;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.talk.fragments.ConversationFragment;

public class ConversationLoginClickListener implements View.OnClickListener {
    private final ConversationFragment conversationFragment;

    public ConversationLoginClickListener(ConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(conversationFragment.getActivity(), LoginActivity.class);
        conversationFragment.startActivity(intent);
    }
}
