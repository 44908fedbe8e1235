/*
 * Settings screen: installs the toolbar as an up-enabled action bar, looks up the push switch, the
 * cache, about and feedback rows and the logout button, then attaches listener objects that each
 * receive this activity. The push switch starts from the stored "key_is_push" preference, and is
 * on when that key is absent.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import util.PrefUtil;

import com.cyvovik.shop_qpmj.R;

import app.listener.AboutClickListener;
import app.listener.FeedbackClickListener;
import app.listener.LogoutDialogClickListener;
import app.listener.PushSwitchListener;
import app.listener.ShareClickListener;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity {
    public Button logoutButton;
    public CheckBox pushCheckBox;
    public View aboutView;
    public View cacheView;
    public View feedbackView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427393);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // initViews must run before initListeners, because initListeners dereferences every view
        // that initViews looks up; swapping them would throw a NullPointerException.
        initViews();
        initListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initViews() {
        pushCheckBox = (CheckBox) findViewById(R.id.checkbox_switch_push);
        cacheView = findViewById(R.id.layout_cache);
        aboutView = findViewById(R.id.layout_about);
        feedbackView = findViewById(R.id.layout_feedback);
        logoutButton = (Button) findViewById(R.id.btn_logout);
    }

    public void initListeners() {
        // The saved state is applied before the change listener is attached, so restoring it does
        // not fire PushSwitchListener.
        pushCheckBox.setChecked(PrefUtil.getBoolean(getApplication(), "key_is_push", true));
        pushCheckBox.setOnCheckedChangeListener(new PushSwitchListener(this));
        cacheView.setOnClickListener(new ShareClickListener(this));
        aboutView.setOnClickListener(new AboutClickListener(this));
        feedbackView.setOnClickListener(new FeedbackClickListener(this));
        logoutButton.setOnClickListener(new LogoutDialogClickListener(this));
    }

}
