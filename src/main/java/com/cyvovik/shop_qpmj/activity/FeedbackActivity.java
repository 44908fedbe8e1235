/*
 * Sends the user's feedback text, plus an optional contact, to submitFeedback. FeedbackHandler
 * gets the reply on mHandler.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cyvovik.shop_qpmj.R;

import app.listener.FeedbackHandler;
import app.net.ApiRequests;

/**
 * 意见反馈: content and contact → submitFeedback; FeedbackHandler toasts and closes on success.
 */
public class FeedbackActivity extends BaseActivity {

	public EditText contentEt;
	public EditText contactEt;
	public Button submitBtn;

	public Handler mHandler = new Handler(new FeedbackHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		contentEt = (EditText) findViewById(R.id.content);
		contactEt = (EditText) findViewById(R.id.contact);
		submitBtn = (Button) findViewById(R.id.submit);
		submitBtn.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				submit();
			}
		});
	}

	/**
	 * Only the content is required, and an empty contact field is sent as an empty string. The
	 * loading dialog is shown before the request goes out, and this method never dismisses it.
	 */
	public final void submit() {
		String content = contentEt.getText().toString();
		if (TextUtils.isEmpty(content)) {
			showToast("请输入反馈内容");
			return;
		}
		showProgressDialog();
		ApiRequests.submitFeedback(mHandler, content, contactEt.getText().toString());
	}
}
