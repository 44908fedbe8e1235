/*
 * Opens a chat for the tapped conversation, but shows a toast instead when its id matches the
 * signed-in user.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.EaseChatActivity;
import com.cyvovik.shop_qpmj.fragment.MyEaseConversationListFragment;

public class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the list whose items are read, the activity context for the toast and intent, and
     * startActivity.
     */
    public final MyEaseConversationListFragment outer;

    public ConversationItemClickListener(MyEaseConversationListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item's conversation id becomes the chat's "userId".
        String iUserId = outer.conversationListView.getItem(position).conversationId();
        // When it equals the current user, a short toast is shown and no chat opens.
        if (iUserId.equals(EMClient.getInstance().getCurrentUser())) {
            Toast.makeText(outer.getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
        } else {
            // The chat screen gets the conversation id under the same "userId" extra the contact
            // list sends, so both open chats alike.
            Intent intent = new Intent(outer.getActivity(), EaseChatActivity.class);
            intent.putExtra("userId", iUserId);
            outer.startActivity(intent);
        }
    }
}
