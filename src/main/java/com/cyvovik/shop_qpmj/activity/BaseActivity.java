/*
 * Gives every activity here shared page plumbing. Each instance is added to ActivityStackUtil in
 * onCreate and removed in onDestroy, so finishWithNumber can close pages from the top of that
 * stack. It keeps one loading dialog and one response Handler per activity, both created on first
 * use, plus toast helpers and a runtime-permission request. Subclasses override initViews and
 * initListeners, which do nothing here.
 */
package com.cyvovik.shop_qpmj.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.listener.BaseResponseHandler;
import app.ui.dialog.loading.LoadingDialog;
import util.ActivityStackUtil;

/**
 * 页面基类: toast, 加载框, 通用响应Handler, 页面栈.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private LoadingDialog progressDialog;
    private Handler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackUtil.add(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here, before the window goes away, keeps a showing dialog from outliving its
        // activity.
        dismissProgressDialog();
        ActivityStackUtil.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and it simply finishes this page.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void showToast(String msg) {
        // Null or empty messages, such as a blank server message, are skipped rather than shown as
        // an empty toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastResId(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        // Skips show() while the activity is finishing, because adding a window to a finishing
        // activity can fail. Repeated calls while the dialog is showing do nothing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** 通用响应: 关闭加载框并提示服务器消息 */
    public Handler getUiHandler() {
        // Created on first use and then reused, so every caller in this activity shares the same
        // BaseResponseHandler.
        if (uiHandler == null) {
            uiHandler = new Handler(new BaseResponseHandler(this));
        }
        return uiHandler;
    }

    /** 关闭最上面的 num 个页面 */
    public void finishWithNumber(int num) {
        ActivityStackUtil.finishTop(num);
    }

    /** 申请功能所需的运行时权限 */
    public void requestRequiredPermissions() {
        // Only permissions not yet granted are requested, all in one system request with request
        // code 1. If all six are already granted, nothing is asked.
        List<String> missing = new ArrayList<String>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), 1);
        }
    }
}
