/*
 * Hosts the chat fragment full screen in android.R.id.content and passes the launch extras to it
 * as arguments. Before the fragment shows, it makes sure the IM client is logged in as the current
 * shop user and registers the profile provider. Back presses are forwarded to the fragment.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;

import app.chat.ChatUserProfileProvider;

/**
 * 即时通讯聊天页，承载 MyEaseChatFragment。
 * extras: userId（对方 id，必需），chatType（1 单聊，默认），toUsername，forward_msg_id
 */
public class EaseChatActivity extends BaseActivity {
    public MyEaseChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IM 账号即商城用户 id
        if (MainApplication.isLoggedIn()
                && !MainApplication.getCurrentUser().getId().equals(EMClient.getInstance().getCurrentUser())) {
            EMClient.getInstance().login(MainApplication.getCurrentUser().getId(), "", null);
        }
        EaseUI.getInstance().setUserProfileProvider(new ChatUserProfileProvider());

        // 重建时沿用已恢复的 fragment
        chatFragment = (MyEaseChatFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        // After recreation the system has already restored the fragment, so adding another one
        // would stack two.
        if (chatFragment == null) {
            chatFragment = new MyEaseChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, chatFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        chatFragment.onBackPressed();
    }
}
