/*
 * Resets a forgotten password using a phone number, an SMS code and the new password entered
 * twice. The send-code and submit buttons have their own listeners, which reach the fields,
 * handlers and countdown through the static accessors. timerHandler receives the send-code reply
 * and runs timerRunnable for the resend countdown, which uses duration, countdown and the get-code
 * button. mHandler receives the reset reply.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import com.cyvovik.shop_qpmj.R;

import app.listener.ForgetPwdCountdownTask;
import app.listener.ForgetPwdHandler;
import app.listener.ForgetPwdResultHandler;
import app.listener.ForgetPwdSendCodeListener;
import app.listener.ForgetPwdSubmitListener;

/**
 * 找回密码: phone + SMS code (sendPhoneCode type 1) + new password twice → resetPassword.
 */
public class ForgetPwdActivity extends BaseActivity {

	public EditText phoneEt;
	public EditText codeEt;
	public EditText newPwdEt;
	public EditText confirmPwdEt;
	public Button getCodeBtn;
	public Button submitBtn;

	/**
	 * duration is the starting value of the resend countdown. countdown holds the remaining count
	 * and starts at 0.
	 */
	public int duration = 60;
	public int countdown = 0;

	// sendPhoneCode reply and the countdown ticks
	public Handler timerHandler = new Handler(new ForgetPwdHandler(this));
	public Runnable timerRunnable = new ForgetPwdCountdownTask(this);
	// resetPassword reply
	public Handler mHandler = new Handler(new ForgetPwdResultHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		initViews();
		initListeners();
	}

	public void initViews() {
		phoneEt = (EditText) findViewById(R.id.phone);
		codeEt = (EditText) findViewById(R.id.code);
		newPwdEt = (EditText) findViewById(R.id.password);
		confirmPwdEt = (EditText) findViewById(R.id.confirm);
		getCodeBtn = (Button) findViewById(R.id.send_code);
		submitBtn = (Button) findViewById(R.id.submit);
	}

	public void initListeners() {
		getCodeBtn.setOnClickListener(new ForgetPwdSendCodeListener(this));
		submitBtn.setOnClickListener(new ForgetPwdSubmitListener(this));
	}

	@Override
	protected void onDestroy() {
		// Removes any pending countdown tick, so the runnable cannot run after the activity is
		// destroyed and touch its views.
		timerHandler.removeCallbacks(timerRunnable);
		super.onDestroy();
	}

	/**
	 * These static accessors let the listener and handler classes reach the fields by passing in
	 * the activity.
	 */
	public static EditText getPhoneEt(ForgetPwdActivity a) { return a.phoneEt; }
	public static EditText getCodeEt(ForgetPwdActivity a) { return a.codeEt; }
	public static EditText getNewPwdEt(ForgetPwdActivity a) { return a.newPwdEt; }
	public static EditText getConfirmPwdEt(ForgetPwdActivity a) { return a.confirmPwdEt; }
	public static Button getGetCodeBtn(ForgetPwdActivity a) { return a.getCodeBtn; }
	public static Handler getTimerHandler(ForgetPwdActivity a) { return a.timerHandler; }
	public static Runnable getTimerRunnable(ForgetPwdActivity a) { return a.timerRunnable; }
	public static Handler getHandler(ForgetPwdActivity a) { return a.mHandler; }
	public static int getDuration(ForgetPwdActivity a) { return a.duration; }
	public static int getCountdown(ForgetPwdActivity a) { return a.countdown; }
	public static void setCountdown(ForgetPwdActivity a, int countdown) { a.countdown = countdown; }
	/**
	 * Post-decrement returns the value before subtracting. With countdown at 60 it returns 60 and
	 * leaves 59.
	 */
	public static int decrementCountdown(ForgetPwdActivity a) { return a.countdown--; }
}
