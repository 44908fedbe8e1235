/*
 * Applies the session-list reply to ConversationFragment: what 200 carries a SessionListResp and
 * 500 an error text. A successful reply replaces the fragment's list with its rows and gives it to
 * the adapter through setData, which also refreshes the search copy. hasMore, set by
 * ConversationRefreshListener, picks the indicator to stop: true after pull-to-refresh, false
 * after load-more.
 */
package app.chat.fragment;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.talk.fragments.ConversationFragment;

import app.chat.bean.SessionListResp;

public class ConversationHandler implements Handler.Callback {
    private final ConversationFragment conversationFragment;

    public ConversationHandler(ConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200://访问成功

                conversationFragment.conversationResp = (SessionListResp) msg.obj;
                if (conversationFragment.conversationResp != null) {
                    if (conversationFragment.conversationResp.getRet() == 200) {
                        // Afterwards the list holds only this reply's rows, whichever page was
                        // asked for.
                        conversationFragment.mData.clear();
                        conversationFragment.mData.addAll(conversationFragment.conversationResp.getRows());
                        conversationFragment.adapter.setData(conversationFragment.mData);
                        conversationFragment.adapter.notifyDataSetChanged();
                    } else {
                        conversationFragment.mAct.showToast(conversationFragment.conversationResp.getMsg());
                    }
                    if(conversationFragment.hasMore){
                        conversationFragment.refreshView.stopRefresh();
                    }else{
                        conversationFragment.refreshView.stopLoadMore();
                    }
                    // Once the list holds at least the server's total, loading more is switched
                    // off; e.g. 15 rows with a total of 15 ends paging.
                    if (conversationFragment.mData.size() >= conversationFragment.conversationResp.getTotal()) {
                        conversationFragment.refreshView.setLoadComplete(true);
                    }
                }
                break;
            case 500://访问出错
                if (msg.obj != null) {
                    conversationFragment.mAct.showToast(msg.obj.toString());
                }
                // An error can follow either gesture, so both indicators are stopped.
                conversationFragment.refreshView.stopRefresh();
                conversationFragment.refreshView.stopLoadMore();
                break;
        }



        return false;
    }
}
