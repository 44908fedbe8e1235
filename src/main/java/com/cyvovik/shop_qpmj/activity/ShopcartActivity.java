/*
 * Shopping cart screen that only inflates its layout on top of BaseActivity.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;

public class ShopcartActivity  extends BaseActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427394);
	}
}
