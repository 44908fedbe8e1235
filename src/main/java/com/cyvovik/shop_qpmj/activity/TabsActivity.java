/*
 * Bare screen extending AppCompatActivity directly rather than BaseActivity; it only inflates its
 * layout on creation.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class TabsActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427395);
	}
}
