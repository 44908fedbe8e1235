/*
 * Signs a user in, either with the username and password fields or through the Sina, QQ or WeChat
 * accounts reached by UMShareAPI. onCreate sets the toolbar, fills the fields and the auto-login
 * box from saved preferences, and attaches the click listeners, which reach the fields through the
 * static getters. Third-party sign-in asks the chosen platform for the user's info, with
 * authListener receiving the result. onActivityResult hands returning results to UMShareAPI so
 * that flow can finish.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import util.PrefUtil;

import cn.geekapp.widget.ClearEditText;

import com.cyvovik.shop_qpmj.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.listener.LoginClickListener;
import app.listener.ForgetPasswordClickListener;
import app.listener.RegisterOpenListener;
import app.listener.AutoLoginCheckListener;
import app.listener.ThirdPartyAuthListener;

public class LoginActivity extends BaseActivity {

    public ClearEditText username;
    public ClearEditText pwd;
    public CheckBox autoLogin;
    public TextView forget_pwd;
    public Button btn_login;
    public TextView goto_reg;

    public void initViews() {
        username = (ClearEditText) findViewById(R.id.et_01);
        pwd = (ClearEditText) findViewById(R.id.et_02);
        autoLogin = (CheckBox)findViewById(R.id.checkbox);
        forget_pwd = (TextView)findViewById(R.id.forget_pwd);
        btn_login = (Button)findViewById(R.id.btn_login);
        goto_reg = (TextView)findViewById(R.id.goto_reg);

        // Pre-fills from saved preferences: empty text when no username or password is stored, and
        // an unchecked box when no auto-login flag is stored.
        username.setText(PrefUtil.getString(getApplication(), "key_username",""));
        pwd.setText(PrefUtil.getString(getApplication(),"key_pwd",""));
        autoLogin.setChecked(PrefUtil.getBoolean(getApplication(), "key_auto_login",false));
    }

    public void setListeners() {
        btn_login.setOnClickListener(new LoginClickListener(LoginActivity.this));
        forget_pwd.setOnClickListener(new ForgetPasswordClickListener(LoginActivity.this));
        goto_reg.setOnClickListener(new RegisterOpenListener(LoginActivity.this));
        // Attached after the box is pre-filled, so the restored state is not reported to the
        // listener.
        autoLogin.setOnCheckedChangeListener(new AutoLoginCheckListener(LoginActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initViews();
        setListeners();
    }

    /**
     * Static getters give the listener classes access to the input fields.
     */
    public static ClearEditText getUsernameView(LoginActivity activity) {
        return activity.username;
    }

    public static ClearEditText getPwdView(LoginActivity activity) {
        return activity.pwd;
    }

    /**
     * Built with the activity, and shared by all three platform sign-in methods.
     */
    public UMAuthListener authListener = new ThirdPartyAuthListener(LoginActivity.this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, UMShareAPI would not learn the result of the platform screen,
        // and authListener would not be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each of these takes a View, which is the shape a layout's android:onClick attribute needs.
     * Each asks the named platform for the user's info, with the result going to authListener.
     */
    public void sinaLoginClick(View v){
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA,authListener);
    }

    public void qqLoginClick(View v){
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
    }

    public void weixinLoginClick(View v){
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }
}
