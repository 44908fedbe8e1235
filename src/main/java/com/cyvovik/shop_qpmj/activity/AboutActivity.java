/*
 * Shows the app's version, as "V" plus the installed package's versionName, and hands the
 * check-for-updates and user-agreement rows to their own click listeners.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;

import app.listener.CheckUpdateClickListener;
import app.listener.UserAgreementClickListener;

/**
 * 关于: version, check for updates, user agreement.
 */
public class AboutActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Looking up this app's own package info can throw NameNotFoundException. Any failure is
		// only printed, the version view keeps its layout text, and the rest of onCreate still
		// runs.
		try {
			((TextView) findViewById(R.id.version)).setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		findViewById(R.id.check_update).setOnClickListener(new CheckUpdateClickListener(this));
		findViewById(R.id.user_agreement).setOnClickListener(new UserAgreementClickListener(this));
	}
}
