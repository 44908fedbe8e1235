// Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseConversationListFragment: the current user's
// conversations, newest first, with a hidden error bar shown while disconnected.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EaseConversationListFragment extends EaseBaseFragment {
    public EaseConversationList conversationListView;
    public FrameLayout errorItemContainer;
    protected final List<EMConversation> conversationList = new ArrayList<>();
    private boolean setUp;

    /**
     * Callbacks change the error bar at once on whatever thread calls them, while the kit posts
     * them to the main thread through a handler.
     */
    protected final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            onConnectionConnected();
        }

        @Override
        public void onDisconnected(int errorCode) {
            onConnectionDisconnected();
        }
    };

    /**
     * The views are built in code with no search box, while the kit inflates its own layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        errorItemContainer = new FrameLayout(inflater.getContext());
        errorItemContainer.setVisibility(View.GONE);
        root.addView(errorItemContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conversationListView = new EaseConversationList(inflater.getContext());
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setUpView() {
        // may be called more than once
        if (setUp) return;
        setUp = true;
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    public void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    /** Reloads the conversations. */
    public void refresh() {
        // Reloads at once on the calling thread, while the kit posts the refresh to the main
        // thread.
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        if (conversationListView != null) {
            conversationListView.refresh();
        }
    }

    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getLastMessage() != null) list.add(c);
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
