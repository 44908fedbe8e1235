/*
 * Shows the friend list, rebuilt from a contact map and refreshed by asking the server for friends
 * when the fragment is created, resumed or shown again. syncContacts sends the request with
 * mHandler, whose ContactFriendHandler callback receives the reply; the static syncing flag is set
 * before each request and is not reset in this class, so later calls return early until it is
 * cleared. getContactList refills the same contacts list from contactMap, leaving out four special
 * entry keys and blacklisted users, then sorts it with ContactNameComparator. setUpView wires the
 * search box, the clear button and the list's click and touch handling.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.easeui.widget.EaseContactList;
import com.cyvovik.shop_qpmj.MainApplication;

import app.ui.listener.ContactChatClickListener;
import app.ui.listener.ContactClearSearchClickListener;
import app.ui.listener.ContactEventListener;
import app.ui.listener.ContactFriendHandler;
import app.ui.listener.ContactItemClickListener;
import app.ui.listener.ContactNameComparator;
import app.ui.listener.ContactSearchWatcher;
import app.ui.listener.ContactTouchListener;
import app.net.ApiRequests;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * contact list
 */
public class MyEaseContactListFragment extends EaseContactListFragment {

    /**
     * Static, so it is shared by every instance of this fragment.
     */
    public static boolean syncing = false;

    /**
     * Mirrors onHiddenChanged so that onResume does not sync while the fragment is hidden.
     */
    public boolean hidden;
    public ListView listView;
    public EaseContactListFragment.EaseContactListItemClickListener itemClickListener;
    public EaseContactList contactList;
    /**
     * Set through setContactMap; while it is null, getContactList produces an empty list.
     */
    public Map<String, EaseUser> contactMap;
    public FrameLayout containerLayout;
    public EditText query;
    public ImageButton clearButton;
    public List<EaseUser> contacts;
    public Handler handler = new Handler();

    /**
     * Replies to ApiRequests.getUserFriends arrive on this handler and go to the
     * ContactFriendHandler callback.
     */
    public Handler mHandler = new Handler(new ContactFriendHandler(this));
    // 通讯录 监听器
    public EMConnectionListener contactListener = new ContactEventListener(this);

    /**
     * 同步联系人，刷新
     */
    public final void syncContacts() {
        // Nothing is sent when no user is logged in or a request is already flagged.
        if (!MainApplication.isLoggedIn()) return;
        if (syncing) return;
        syncing = true;
        ApiRequests.getUserFriends(mHandler);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        containerLayout = (FrameLayout) getView().findViewById(2131230900);
        contactList = (EaseContactList) getView().findViewById(2131230895);
        listView = contactList.getListView();

        query = (EditText) getView().findViewById(2131231213);
        clearButton = (ImageButton) getView().findViewById(
                2131231273);

    }

    /**
     * 初始化视图之后， 可以进行动作
     */
    @Override
    public void setUpView() {
        // Removed again in onDestroy.
        EMClient.getInstance().addConnectionListener(contactListener);
        // getContactList clears and refills this same instance rather than replacing it, so the
        // list widget keeps the object it was given.
        contacts = new ArrayList<EaseUser>();
        contactList.init(contacts);
        if (itemClickListener != null) {
            listView.setOnItemClickListener(new ContactItemClickListener(this));
        }
        query.addTextChangedListener(new ContactSearchWatcher(this));
        clearButton.setOnClickListener(new ContactClearSearchClickListener(this));
        listView.setOnTouchListener(new ContactTouchListener(this));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // When restored with the isConflict flag set, the base setup in onActivityCreated is
        // skipped entirely.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131427486, container, false);  // 填充布局
    }

    @Override
    public void onDestroy() {
        // Pairs with the addConnectionListener call in setUpView.
        EMClient.getInstance().removeConnectionListener(contactListener);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {   // 隐藏状态改变，重新刷新
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Becoming visible triggers a sync; nothing is fetched while hidden.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpView attaches the list click handler only if this listener is already set.
        setItemClickListener(new ContactChatClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 同步好友列表
        syncContacts();
    }

    @Override
    public void refresh() {
        // refresh here only starts a sync and does not rebuild the list itself.
        syncContacts();
    }

    @Override
    public void getContactList() {
        // 重新生成联系人列表
        contacts.clear();
        // The list is cleared before this check, so a null map leaves it empty.
        if (contactMap == null) return;
        try {
            // Iterates while holding the map's own lock.
            synchronized (contactMap) {
                Iterator<Map.Entry<String, EaseUser>> iterator = contactMap
                        .entrySet().iterator();
                List<String> blackList =
                        EMClient.getInstance().contactManager().getBlackListUsernames();
                while (iterator.hasNext()) {
                    Map.Entry<String, EaseUser> entry = iterator.next();
                    // 不显示 特殊条目 和 列表中的用户
                    if (!entry.getKey().equals("item_new_friends")
                            && !entry.getKey().equals("item_groups")
                            && !entry.getKey().equals("item_chatroom")
                            && !entry.getKey().equals("item_robots")
                            && !blackList.contains(entry.getKey())) {
                        EaseUser user = entry.getValue();
                        // 设置用户的首字母，用于右侧的索引导航
                        EaseCommonUtils.setUserInitialLetter(user);
                        contacts.add(user);
                    }
                }
            }
        } catch (Exception e) {
            // An exception partway through keeps the users added so far, and they are still sorted
            // below.
            e.printStackTrace();
        }
        // 排序
        Collections.sort(contacts, new ContactNameComparator(this));   // 把联系人排序

    }

    public void setItemClickListener(EaseContactListFragment.EaseContactListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setContactMap(Map<String, EaseUser> contactMap) {
        this.contactMap = contactMap;
    }


}
