/*
 * Lists the signed-in user's conversations in a pull-to-refresh RecyclerView, with a login panel
 * in its place when no one is signed in. refreshData sends the chat keys and the user id through
 * ApiRequests, with mHandler, built on a ConversationHandler, for the reply.
 * ConversationRefreshListener and ConversationLoginClickListener receive this fragment and work on
 * its public fields. Unlike the friends list, onResume starts a load only while conversationResp
 * is null; in this class, later reloads come from onHiddenChanged.
 */
package com.cyvovik.talk.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;

import app.chat.ChatListAdapter;
import app.chat.bean.ChatSession;
import app.chat.bean.SessionListResp;
import app.chat.fragment.ConversationHandler;
import app.chat.fragment.ConversationLoginClickListener;
import app.chat.fragment.ConversationRefreshListener;
import app.net.ApiRequests;
import util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 麦动 - 消息: 会话列表（聊天服务器 api/queryConversation），首行为搜索框
 */
public class ConversationFragment extends Fragment {
    public BaseActivity mAct;
    public XRefreshView refreshView;
    public RecyclerView recyclerView;
    public View loginLayout;
    public List<ChatSession> mData = new ArrayList<>();
    public ChatListAdapter adapter;
    /**
     * Null means nothing has been loaded yet; onResume starts a refresh only in that state.
     */
    public SessionListResp conversationResp;
    /**
     * hasMore starts true and page starts at 1; nextPage adds one with no upper bound.
     */
    public boolean hasMore = true;
    public int page = 1;
    /**
     * This is a field initializer, so the Handler binds to the looper of the thread that
     * constructs the fragment.
     */
    public Handler mHandler = new Handler(new ConversationHandler(this));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAct = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_talk_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView = (XRefreshView) view.findViewById(R.id.talk_xrv);
        recyclerView = (RecyclerView) view.findViewById(R.id.talk_rcv);
        loginLayout = view.findViewById(R.id.talk_login_layout);
        view.findViewById(R.id.talk_login_btn).setOnClickListener(new ConversationLoginClickListener(this));

        adapter = new ChatListAdapter(getActivity(), mData);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshView.setPinnedTime(1000);
        refreshView.setPullLoadEnable(true);
        refreshView.setXRefreshViewListener(new ConversationRefreshListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次显示或登录回来后加载
        if (showLoginState() && conversationResp == null) {
            refreshView.startRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every unhide while logged in reloads the list, even when data is already shown.
        if (!hidden && showLoginState()) {
            refreshData();
        }
    }

    /**
     * 未登录时显示登录按钮；返回是否已登录
     */
    public boolean showLoginState() {
        // Login state is read on every call, so a login made elsewhere shows on the next resume or
        // unhide.
        boolean loggedIn = MainApplication.isLoggedIn();
        loginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        refreshView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        return loggedIn;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void nextPage() {
        page++;
    }

    public void refreshData() {
        if (MainApplication.isLoggedIn()) {
            // Both chat keys fall back to "" when unset, and the request still goes out with them;
            // getCurrentUser is reached only after isLoggedIn returned true.
            ApiRequests.getConversations(mHandler, PrefUtil.getString(getActivity(), "talk_api_key", ""),
                    PrefUtil.getString(getActivity(), "talk_auth_key", ""), MainApplication.getCurrentUser().getId());
        } else {
            // Without a login no request is sent, so both the refresh header and the load-more
            // footer are stopped here.
            refreshView.stopRefresh();
            refreshView.stopLoadMore();
        }
    }
}
