/*
 * On a swipe to refresh, schedules a LoadMoreMessagesTask 600 ms later to load older chat
 * messages.
 */
package app.ui.listener;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MyEaseChatFragment fragment;

    public ChatRefreshListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A new Handler binds to the calling thread's looper, so the task runs on the UI thread
        // where refresh callbacks arrive.
        new Handler().postDelayed(new LoadMoreMessagesTask(this), 600);
    }
}
