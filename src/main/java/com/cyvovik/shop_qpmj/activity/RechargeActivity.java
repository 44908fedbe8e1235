/*
 * A top-up screen that takes an amount and pays it by Alipay or WeChat Pay. onCreate reads
 * subject, body, price and order id from the intent. It also Base64-decodes the Alipay app id and
 * RSA key from the cached config, and payByAlipay hands these to AlipayHelper together with a
 * notify URL. Both click methods take a View so they can act as click callbacks, and each checks
 * the typed amount before paying. The WeChat path posts a recharge request whose reply goes to
 * wxPayHandler.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import util.StringUtils;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.ConfigResp;

import app.listener.RechargePayResultListener;
import app.listener.RechargeWxPayHandler;
import app.net.ApiConfig;
import app.net.ApiRequests;

import app.pay.AlipayHelper;

import codec.Base64Codec;

public class RechargeActivity extends BaseActivity {

	public View alipay_layout;

	public EditText priceEt;

	public String alipayAppId = "";
	public String alipayRsaPrivate = "";
	public String subject = "";
	public String body = "";
	public String price = "";
	public String orderid = "";

	public Handler wxPayHandler = new Handler(new RechargeWxPayHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427388);

		// 实例化toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			toolbar.setTitle(title);
		}
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		subject = getIntent().getStringExtra("subject");
		body = getIntent().getStringExtra("body");
		price = getIntent().getStringExtra("price");
		orderid = getIntent().getStringExtra("orderid");

		// When no config is cached, or a field in it is empty, the matching Alipay field keeps its
		// initial empty string.
		ConfigResp configResp = (ConfigResp) MainApplication.getInstance()
				.loadObject("config_cache");
		if (configResp != null) {
			alipayAppId = StringUtils.isEmpty(configResp.getAlipay_appid()) ? ""
					: Base64Codec.decode(configResp.getAlipay_appid());
			alipayRsaPrivate = StringUtils.isEmpty(configResp
					.getAlipay_rsa_private()) ? "" : Base64Codec
					.decode(configResp.getAlipay_rsa_private());
		}

		initViews();
		initListeners();

		// Shows the intent's price as the starting amount. priceEt only exists after initViews has
		// run.
		priceEt.setText(price);
	}

	public void initViews() {
		priceEt = (EditText) findViewById(R.id.price_et);
		alipay_layout = findViewById(R.id.alipay_layout);
	}

	public void initListeners() {

	}

	public void alipayClick(View view) {
		price = priceEt.getText().toString();
		// Accepts three forms: a whole number without a leading zero and up to two decimals (12,
		// 12.34), a lone 0, or one digit with one or two decimals (0.5, 0.05). It rejects 01, 00,
		// 12.345, 5. and empty input.
		if (price != null
				&& price.matches("(^[1-9]([0-9]+)?(\\.[0-9]{1,2})?$)|(^(0){1}$)|(^[0-9]\\.[0-9]([0-9])?$)")) {
			payByAlipay();
		} else {
			showToast("价格非法格式");
		}
	}

	public void wxpayClick(View view) {
		price = priceEt.getText().toString();
		if (price != null
				&& price.matches("(^[1-9]([0-9]+)?(\\.[0-9]{1,2})?$)|(^(0){1}$)|(^[0-9]\\.[0-9]([0-9])?$)")) {
			// Shows the dialog before the request, whose reply is handled by wxPayHandler. The
			// regex above guarantees that parseDouble on price will not throw.
			showProgressDialog();
			// wxpay
			ApiRequests.rechargeWxpay(wxPayHandler, Double.parseDouble(price));
		} else {
			showToast("价格非法格式");
		}
	}

	public final void payByAlipay() {
		AlipayHelper payHelper = new AlipayHelper();
		showProgressDialog();
		// The notify URL is ApiConfig.HOST followed by api/alipayNotify, and the outcome comes
		// back through RechargePayResultListener. price here is the validated text from priceEt,
		// not the intent value.
		payHelper.pay(this, alipayAppId, alipayRsaPrivate, subject, body,
				price, orderid, ApiConfig.HOST + "api/alipayNotify",
				new RechargePayResultListener(this));
	}

}
