/*
 * Hosts a three-tab bar above a child-fragment area and puts a ConversationFragment into that area
 * the first time its view is created. onCreate builds the tab entries, and initViews, run from
 * onCreateView, hands them to the tab layout, so they exist before the bar is bound. The inflated
 * root view is cached and detached from any old parent each time it is returned. Tab selection,
 * handler messages and chat events go to separate listener classes, each built with this fragment.
 * showFragment keeps one child visible and hides the rest.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.Logger;

import com.flyco.tablayout.CommonTabLayout;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.talk.fragments.ContactListFragment;
import com.cyvovik.talk.fragments.ConversationFragment;

import com.hyphenate.EMMessageListener;
import app.ui.listener.MaidongMessageHandler;
import app.ui.listener.MaidongEventListener;
import app.ui.listener.MaidongTabListener;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class MaidongFragment extends Fragment {
    /**
     * Shared object returned by getInstance; onDestroy clears it only when it still points at this
     * fragment, so a newer instance stays in place.
     */
    public static MaidongFragment instance;
    public View rootView;

    /**
     * Adapts a title and two icon resource ids to the CustomTabEntity interface that
     * CommonTabLayout reads when it builds its tabs.
     */
    class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntity(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;

        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    /**
     * Child fragments added through showFragment, in the order they were first added; the list is
     * used to hide every child except the one shown.
     */
    public ArrayList<Fragment> mFragments;

    public MainActivity mAct;
    public ArrayList<CustomTabEntity> tabEntities = null;
    public CommonTabLayout tabLayout;
    public int currentIndex = 0;
    /**
     * Handler messages go to MaidongMessageHandler, which gets this fragment so it can act on its
     * fields.
     */
    public Handler mHandler = new Handler(new MaidongMessageHandler(this));

    public ConversationFragment conversationFragment;
    public ContactListFragment contactListFragment;
    public CompanyContactFragment companyContactFragment;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Creates the fragment lazily and returns the same object on every call until onDestroy clears
     * it.
     */
    public static MaidongFragment getInstance() {
        if (null == instance) {
            instance = new MaidongFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("MaidongFragment onCreate");
        mFragments = new ArrayList<>();
        // The cast throws ClassCastException if the hosting activity is not a MainActivity.
        mAct = (MainActivity) getActivity();

        initData();

        // Tab entries are built here because initViews, called later from onCreateView, passes
        // this list to setTabData.
        tabEntities = new ArrayList<>();
        TabEntity tab;

        tab = new TabEntity("消息", 0, 0);
        tabEntities.add(tab);

        tab = new TabEntity("好友", 0, 0);
        tabEntities.add(tab);

        tab = new TabEntity("通讯录", 0, 0);
        tabEntities.add(tab);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        Logger.log("MaidongFragment onCreateView");
        // Inflates only once, so later calls reuse the same view tree and the views already bound
        // by initViews.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_maidong, container, false);
            initViews(rootView);
        }
        // 每次都移除一下
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        Logger.log("mRootView:" + rootView);
        return rootView;
    }

    public final void initViews(View parent) {

        Toolbar toolbar = (Toolbar) parent.findViewById(R.id.toolbar);
        toolbar.setTitle("");

        TextView titleText = ((TextView) parent.findViewById(R.id.toolbar_title));
        titleText.setText(R.string.contact_maidong);

        toolbar.setNavigationIcon(null);

        tabLayout = (CommonTabLayout) parent.findViewById(R.id.tab_layout);

        tabLayout.setTabData(tabEntities);
        // Tab clicks go to MaidongTabListener, which gets this fragment to act on.
        tabLayout.setOnTabSelectListener(new MaidongTabListener(this));
    }

    /**
     * Chat message listener bound to this fragment through MaidongEventListener. It is a public
     * field so it can be registered from outside this class.
     */
    public EMMessageListener imListener = new MaidongEventListener(this);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public final void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The null check stops a second ConversationFragment from being added when onViewCreated
        // runs again for the cached root view.
        if (null == conversationFragment) {
            conversationFragment = new ConversationFragment();
            showFragment(conversationFragment);
        }

    }


    /**
     * If the fragment is already added it is shown; otherwise it is added to R.id.content and
     * recorded in mFragments. Every other recorded fragment is then hidden, each in its own
     * transaction. For example, with mFragments [A, B], showFragment(B) shows B and hides A.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.content, fragment)
                    .commit();
            mFragments.add(fragment);
        }

        for (int i = 0; i < mFragments.size(); i++) {
            Fragment benDiFragment = mFragments.get(i);
            // Null entries and the fragment just shown are skipped, so only the other children are
            // hidden.
            if (null != benDiFragment && !benDiFragment.equals(fragment)) {
                getChildFragmentManager().beginTransaction().hide(benDiFragment)
                        .commit();
            }
        }
    }
}
