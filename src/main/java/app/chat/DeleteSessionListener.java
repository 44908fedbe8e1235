/*
 * Long-pressing a session row opens a confirm dialog. Confirm goes to a ChatStartListener built
 * from this listener, which carries the row's session and adapter, and cancel goes to an
 * EmptyClickListener.
 */
package app.chat;

import android.view.View;

import com.cyvovik.shop_qpmj.R;

import app.chat.bean.ChatSession;
import app.ui.dialog.DialogUtils;

public class DeleteSessionListener implements View.OnLongClickListener {
    public final ChatSession session;
    public final ChatListAdapter adapter;

    public DeleteSessionListener(ChatListAdapter adapter, ChatSession session) {
        this.adapter = adapter;
        this.session = session;
    }

    @Override
    public boolean onLongClick(View view) {
        DialogUtils.showDialogWithTexts(adapter.getContext(), adapter.getContext().getString(R.string.title_tips), "确定删除该会话吗？", adapter.getContext().getString(R.string.title_sure), new ChatStartListener(this), adapter.getContext().getString(R.string.title_cancel),new EmptyClickListener(this));
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
