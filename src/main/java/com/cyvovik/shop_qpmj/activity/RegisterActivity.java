/*
 * A phone-number sign-up screen that can also complete sign-up for a third-party account.
 * initViews reads the is_third_party extra. When it is set, the screen shows the nickname section
 * and an avatar loaded from the iconurl extra in place of the logo. Clicks on send-code, register
 * and the login text are handled by outside listener classes, which reach the fields through the
 * static and instance accessors at the end. For the code countdown, mDuration holds the start
 * value and countdown the remaining count, read and lowered through getCountdown and
 * decrementCountdown.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.geekapp.widget.CircularImage;
import cn.geekapp.widget.ClearEditText;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;

import app.listener.AgreementClickListener;
import app.listener.CountdownRunnable;
import app.listener.RegisterFinishHandler;
import app.listener.RegisterResultHandler;
import app.listener.RegisterSendCodeClickListener;
import app.listener.RegisterSubmitClickListener;

import com.nostra13.universalimageloader.core.ImageLoader;

public class RegisterActivity extends BaseActivity {

	public ClearEditText phoneEdit;
	public ClearEditText codeEdit;
	public ClearEditText passwordEdit;
	public ClearEditText confirmEdit;
	public Button sendCodeButton;
	public Button registerButton;
	public TextView loginText;

	public boolean fromThirdParty = false;

	/**
	 * 120 is the start value exposed by getDuration. countdown starts at 0 and changes only
	 * through setCountdown and decrementCountdown.
	 */
	public int mDuration = 120;
	public int countdown = 0;

	/**
	 * codeHandler's messages go to RegisterResultHandler and mHandler's to RegisterFinishHandler.
	 * Both are exposed to the listeners through getCodeHandler and getHandler.
	 */
	public Handler codeHandler = new Handler(new RegisterResultHandler(this));

	public Handler mHandler = new Handler(new RegisterFinishHandler(this));

	public Runnable countdownRunnable = new CountdownRunnable(this);

	public ImageView logo;
	public CircularImage headimg;
	public View third_party;
	public EditText nicknameEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427389);

		// 实例化toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// 支持toolbar
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();
		initListeners();
	}

	public void initViews() {
		phoneEdit = (ClearEditText) findViewById(R.id.phone);
		codeEdit = (ClearEditText) findViewById(R.id.code);
		passwordEdit = (ClearEditText) findViewById(R.id.password);
		confirmEdit = (ClearEditText) findViewById(R.id.confirm);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		registerButton = (Button) findViewById(R.id.register);
		loginText = (TextView) findViewById(R.id.login);

		// Defaults to false when the extra is missing, which gives the plain phone layout in the
		// else branch.
		fromThirdParty = getIntent().getBooleanExtra("is_third_party", false);
		logo = (ImageView) findViewById(R.id.logo);
		headimg = (CircularImage) findViewById(R.id.headimg);
		third_party = findViewById(R.id.third_party);
		nicknameEdit = (EditText) findViewById(R.id.nickname);

		if (fromThirdParty) {
			third_party.setVisibility(View.VISIBLE);
			headimg.setVisibility(View.VISIBLE);
			logo.setVisibility(View.GONE);
			// A null name leaves the nickname field empty, since TextView treats null text as
			// empty.
			String name = getIntent().getStringExtra("name");
			nicknameEdit.setText(name);
			String iconurl = getIntent().getStringExtra("iconurl");
			// Loads the avatar into headimg using the app-wide image options from MainApplication.
			ImageLoader.getInstance().displayImage(iconurl, headimg,
					MainApplication.getInstance().getImageOptions());
		} else {
			third_party.setVisibility(View.GONE);
			headimg.setVisibility(View.GONE);
			logo.setVisibility(View.VISIBLE);
		}
	}

	public void initListeners() {
		sendCodeButton.setOnClickListener(new RegisterSendCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		loginText.setOnClickListener(new AgreementClickListener(this));
	}

	public static ClearEditText getPhoneEdit(RegisterActivity a) { return a.phoneEdit; }
	public static ClearEditText getCodeEdit(RegisterActivity a) { return a.codeEdit; }
	public static ClearEditText getPasswordEdit(RegisterActivity a) { return a.passwordEdit; }
	public static ClearEditText getConfirmEdit(RegisterActivity a) { return a.confirmEdit; }
	public static EditText getNicknameEdit(RegisterActivity a) { return a.nicknameEdit; }
	public static Handler getHandler(RegisterActivity a) { return a.mHandler; }
	public static Handler getCodeHandler(RegisterActivity a) { return a.codeHandler; }
	public static Runnable getCountdownRunnable(RegisterActivity a) { return a.countdownRunnable; }
	public static int getDuration(RegisterActivity a) { return a.mDuration; }
	public static void setCountdown(RegisterActivity a, int countdown) { a.countdown = countdown; }
	public static boolean isThirdParty(RegisterActivity a) { return a.fromThirdParty; }
	public int getCountdown() { return countdown; }
	/**
	 * Post-decrement: it returns the value before lowering it. With countdown 3 it returns 3 and
	 * leaves 2.
	 */
	public int decrementCountdown() { return countdown--; }
	public Button getSendCodeButton() { return sendCodeButton; }
	public Handler getCodeHandler() { return codeHandler; }
}
