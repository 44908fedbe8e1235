/*
 * Collects the old password and the new one twice. The submit button's ChangePwdClickListener
 * reads the fields through the static getters and sends the request, and ChangePwdResultHandler
 * handles the reply on mHandler. initViews must run before initListeners, because the listener is
 * attached to the submitBtn found there.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import com.cyvovik.shop_qpmj.R;

import app.listener.ChangePwdClickListener;
import app.listener.ChangePwdResultHandler;

/**
 * 修改密码: old password, new password twice → changePassword.
 */
public class ChangePwdActivity extends BaseActivity {

	public EditText oldPwd;
	public EditText newPwd;
	public EditText confirmPwd;
	public Button submitBtn;

	/**
	 * Created along with the activity, so the reply handler exists before any submit click.
	 */
	public Handler mHandler = new Handler(new ChangePwdResultHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pwd);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		initViews();
		initListeners();
	}

	public void initViews() {
		oldPwd = (EditText) findViewById(R.id.old_password);
		newPwd = (EditText) findViewById(R.id.password);
		confirmPwd = (EditText) findViewById(R.id.confirm);
		submitBtn = (Button) findViewById(R.id.submit);
	}

	public void initListeners() {
		submitBtn.setOnClickListener(new ChangePwdClickListener(this));
	}

	/**
	 * These static accessors let helper classes reach the fields by passing in the activity.
	 */
	public static EditText getOldPwd(ChangePwdActivity a) { return a.oldPwd; }
	public static EditText getNewPwd(ChangePwdActivity a) { return a.newPwd; }
	public static EditText getConfirmPwd(ChangePwdActivity a) { return a.confirmPwd; }
	public static Handler getHandler(ChangePwdActivity a) { return a.mHandler; }
}
