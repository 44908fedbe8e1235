/*
 * Runnable run after a chat pull-to-refresh. It loads a page of older messages from the
 * conversation's local store, before the first message shown, and scrolls to keep the view in
 * place. The fragment's sendEnabled field marks whether more may exist; once a page comes back
 * short or empty, later pulls only show a toast. The refresh spinner is stopped on every path.
 */
package app.ui.listener;

import android.widget.Toast;

import com.cyvovik.shop_qpmj.R;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class LoadMoreMessagesTask implements Runnable {

    public final ChatRefreshListener refreshListener;

    public LoadMoreMessagesTask(ChatRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        // Loading needs the list scrolled to the top, messagesLoaded false and sendEnabled true;
        // anything else gives the no_more_messages toast.
        if (refreshListener.fragment.listView.getFirstVisiblePosition() == 0 && !refreshListener.fragment.messagesLoaded && refreshListener.fragment.sendEnabled) {
            List<EMMessage> messages;
            try {
                if (refreshListener.fragment.chatType == 1) {
                    // Asks for up to pageSize messages before the first item's message id.
                    messages = refreshListener.fragment.conversation.loadMoreMsgFromDB(
                            refreshListener.fragment.messageList.getItem(0).getMsgId(), refreshListener.fragment.pageSize);
                } else {
                    messages = refreshListener.fragment.conversation.loadMoreMsgFromDB(
                            refreshListener.fragment.messageList.getItem(0).getMsgId(), refreshListener.fragment.pageSize);
                }
            } catch (Exception e) {
                refreshListener.fragment.refreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                // The list seeks to the last newly loaded item, the one just above the old first
                // message.
                refreshListener.fragment.messageList.refreshSeekTo(messages.size() - 1);
                // With pageSize 20, 20 loaded messages keep sendEnabled true, while 7 loaded set
                // it false, as does an empty result.
                if (messages.size() != refreshListener.fragment.pageSize) {
                    refreshListener.fragment.sendEnabled = false;
                }
            } else {
                refreshListener.fragment.sendEnabled = false;
            }
            // messagesLoaded is reset so the next pull can load again.
            refreshListener.fragment.messagesLoaded = false;
        } else {
            Toast.makeText(refreshListener.fragment.getActivity(), refreshListener.fragment.getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
        }
        refreshListener.fragment.refreshLayout.setRefreshing(false);
    }
}
