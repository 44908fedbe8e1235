/*
 * Paging for the conversation list. Pull-to-refresh sets page 1 and marks loading complete before
 * requesting, and load-more moves to the next page and requests. hasMore is set before refreshData
 * so ConversationHandler knows which indicator to stop; isSilence is not read.
 */
package app.chat.fragment;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.talk.fragments.ConversationFragment;

public class ConversationRefreshListener extends XRefreshView.SimpleXRefreshListener {
    private final ConversationFragment conversationFragment;

    public ConversationRefreshListener(ConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public void onRefresh() {
        conversationFragment.hasMore = true;
        conversationFragment.setPage(1);
        conversationFragment.refreshView.setLoadComplete(true);
        conversationFragment.refreshData();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        conversationFragment.hasMore = false;
        conversationFragment.nextPage();
        conversationFragment.refreshData();
    }

}
