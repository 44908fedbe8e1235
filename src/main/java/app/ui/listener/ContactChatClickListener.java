/*
 * Handles a tap on a contact entry by starting EaseChatActivity for that contact, using the
 * fragment held in outer as the context and as the caller of startActivity.
 */
package app.ui.listener;

import android.content.Intent;

import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.cyvovik.shop_qpmj.activity.EaseChatActivity;
import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Opens a chat screen for the entry passed to onListItemClicked().
 */
public class ContactChatClickListener implements EaseContactListFragment.EaseContactListItemClickListener {
    public final MyEaseContactListFragment outer;

    public ContactChatClickListener(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onListItemClicked(EaseUser user) {
        // 进入聊天页面
        Intent intent = new Intent(outer.getActivity(), EaseChatActivity.class);
        // The extra carries the contact's username, not its nickname, under the key userId.
        intent.putExtra("userId", user.getUsername());
        outer.startActivity(intent);
    }
}
