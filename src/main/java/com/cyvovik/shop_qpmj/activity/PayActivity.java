/*
 * Presents one order for payment: it shows the price, the user's balance and points, and lets the
 * user pick a coupon and enter points to redeem, then pay by Alipay, WeChat or balance. onCreate
 * reads the order from the launching intent, loads Alipay credentials from the cached config,
 * builds the views and queries the balance. Each server call posts its reply to one of four
 * Handlers, each wrapping a callback class from app.listener. Those classes reach back into this
 * activity through the public fields and the static accessors.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.TextView;

import util.StringUtils;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ConfigResp;
import com.cyvovik.shop_qpmj.bean.UserBean;

import app.pay.AlipayHelper;
import app.ui.dialog.DialogUtils;
import app.listener.PayAmountWatcher;
import app.listener.PayClickListener;
import app.listener.PayHandlerCallback;
import app.listener.PayNoOpClickListener;
import app.listener.PayResultCallback;
import app.listener.PayResultHandler;
import app.listener.UserInfoResultHandler;
import app.listener.WxPayResultHandler;
import app.net.ApiRequests;
import app.net.ApiConfig;

import codec.Base64Codec;

import org.json.JSONObject;

public class PayActivity extends BaseActivity {

	public TextView priceTv;
	public View alipay_layout;
	public TextView yueTv,total_score;
	public EditText score;
	public TextView tv_youhuiquan;
	public TextView dixian;

	/*
	 * 订单信息
	 */
	public String subject = "";
	public String body = "";
	public String price = "";
	public String orderid = "";

	// 商户
	public String alipayAppId = "";
	public String alipayRsaPrivate = "";
	/**
	 * Coupon discount returned by the coupon page; stays 0 until a coupon is chosen.
	 */
	public double couponPrice;

	/**
	 * Null until the coupon page first returns, so checkOrder receives null before any choice and
	 * "" after a cleared one.
	 */
	public String couponId;

	//供外部监听器访问的方法
	public static String getPrice(PayActivity a) { return a.price; }
	public static String setPrice(PayActivity a, String p) { a.price = p; return p; }
	public static String getOrderid(PayActivity a) { return a.orderid; }
	public static String getCouponId(PayActivity a) { return a.couponId; }
	public static EditText getScore(PayActivity a) { return a.score; }
	public static TextView getDixianTv(PayActivity a) { return a.dixian; }
	public static Handler getMHandler(PayActivity a) { return a.mHandler; }
	public static Handler getNotifyHandler(PayActivity a) { return a.notifyHandler; }

	@Override
	public void initViews() {
		priceTv = (TextView) findViewById(R.id.pay_activity_price);
		alipay_layout = findViewById(R.id.alipay_layout);
		yueTv = (TextView) findViewById(R.id.yue_tv);
		total_score = (TextView) findViewById(R.id.total_score);
		score = (EditText) findViewById(R.id.score);
		dixian = (TextView) findViewById(R.id.dixian);

		score.addTextChangedListener(new PayAmountWatcher(PayActivity.this));
		// Puts the cursor after any text already in the field.
		score.setSelection(score.getText().length());

		tv_youhuiquan = (TextView) findViewById(R.id.tv_youhuiquan);
	}

	@Override
	public void initListeners() {

	}

	/**
	 * Marks Alipay as the chosen channel, then asks the server to check the order with the points
	 * to redeem and the coupon; the reply arrives on mHandler. Points parse as follows: "" gives 0
	 * and "150" gives 150. Text Integer.parseInt rejects, such as a value above Integer.MAX_VALUE,
	 * is caught and leaves 0.
	 */
	public void alipayClick(View v){//支付宝
		showProgressDialog();
		alipayChecked = true;
		int tmp_score = 0;
		wxpayChecked = false;
		try {
			String str_score = score.getText().toString();
			if (TextUtils.isEmpty(str_score)) {
				str_score = "0";
			}
			tmp_score = Integer.parseInt(str_score);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ApiRequests.checkOrder(this.mHandler, orderid, tmp_score, couponId);
	}

	/**
	 * Identical to alipayClick except that the two flags select WeChat, since both send the same
	 * request to mHandler.
	 */
	public void wxpayClick(View v){//微信支付
		showProgressDialog();
		int tmp_score = 0;
		alipayChecked = false;
		wxpayChecked = true;
		try {
			String str_score = score.getText().toString();
			if (TextUtils.isEmpty(str_score)) {
				str_score = "0";
			}
			tmp_score = Integer.parseInt(str_score);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ApiRequests.checkOrder(this.mHandler, orderid, tmp_score, couponId);
	}

	/**
	 * Opens the coupon selection page for this order's id and price, bypassing the web cache;
	 * request code 100 is matched in onActivityResult.
	 */
	public void youhuiquanClick(View v){
		Intent i = new Intent(PayActivity.this, WebActivity.class);
		i.putExtra("url", ApiConfig.HOST
				+ "mobile/coupon_select_list.html" + "?orderid=" + orderid
				+ "&price=" + price);
		i.putExtra("showMenu", false);
		i.putExtra("title", "优惠券选择");
		i.putExtra("CacheMode", WebSettings.LOAD_NO_CACHE);
		startActivityForResult(i, 100);
	}

	/*
	 * 余额支付
	 */
	public void yuepayClick(View v){
		// Payment waits for confirmation: PayClickListener handles OK and PayNoOpClickListener
		// handles cancel.
		DialogUtils.showDialogWithTexts(PayActivity.this, getString(R.string.dialog_title),
				"确定要使用余额支付么？", getString(R.string.ok), new PayClickListener(PayActivity.this), getString(R.string.cancel),
				new PayNoOpClickListener(PayActivity.this));

	}

	public Handler balanceHandler = new Handler(new UserInfoResultHandler(PayActivity.this));


	/**
	 * Shows the progress dialog, then requests user info; the reply goes to balanceHandler.
	 */
	public final void queryBalance() {
		showProgressDialog();
		ApiRequests.getUserInfo(balanceHandler);
	}

    public final void showUserInfo(UserBean userInfo) {
		// A null bean leaves both labels unchanged.
		if (userInfo != null) {
			yueTv.setText("可用余额：¥" + userInfo.getMoney());

            total_score.setText("可用积分" + userInfo.getScore());

		}
	}

	public Handler mHandler = new Handler(new PayResultHandler(PayActivity.this));

	public Handler notifyHandler = new Handler(new WxPayResultHandler(PayActivity.this));

	public boolean alipayChecked = true;

	public boolean wxpayChecked = false;

	/**
	 * Sends payWithBalance for this order and posts the reply to queryHandler.
	 */
	public final void queryOrder() {
		showProgressDialog();
		ApiRequests.payWithBalance(this.queryHandler, orderid);
	}

	/**
	 * Hands the order and the decoded Alipay credentials to AlipayHelper, along with the server's
	 * alipayNotify URL; PayResultCallback receives the outcome.
	 */
	public final void startAlipay() {

		AlipayHelper alipayHelper = new AlipayHelper();

		PayResultCallback callback = new PayResultCallback(PayActivity.this);

		showProgressDialog();

		alipayHelper.pay(this, alipayAppId, alipayRsaPrivate, subject, body, price,
				orderid, ApiConfig.HOST + "api/alipayNotify", callback);

	}

	public Handler queryHandler = new Handler(new PayHandlerCallback(PayActivity.this));


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the coupon page's result is handled, and resultCode is not checked, so any returned
		// intent counts.
		if(requestCode == 100 && data != null) {
			String result = data.getStringExtra("data");
			if(!TextUtils.isEmpty(result)) {
				try {
					JSONObject json = new JSONObject(result);
					// Missing keys fall back to "" and 0.0, and a couponPrice of 5.5 shows as
					// "-5.5". If parsing fails midway, fields assigned before the failure keep
					// their new values.
					this.couponId = json.has("couponid") ? json
							.getString("couponid") : "";
					this.couponPrice = json.has("couponPrice") ? json.getDouble("couponPrice")
							: 0.0;
					tv_youhuiquan.setText("-" + couponPrice);
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}else{
				// An empty result clears the coupon and its label.
				this.couponId = "";
				this.couponPrice = 0;
				tv_youhuiquan.setText("");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
	
		// A missing extra leaves the field null, so the price label would read "¥null".
		subject = getIntent().getStringExtra("subject");
		body = getIntent().getStringExtra("body");
		price = getIntent().getStringExtra("price");
		orderid = getIntent().getStringExtra("orderid");

		ConfigResp resp = (ConfigResp) MainApplication.getInstance()
				.loadObject("config_cache");
		// Without a cached config, both credentials stay "". An empty stored value is kept as ""
		// rather than decoded.
		if (resp != null) {
			alipayAppId = StringUtils.isEmpty(resp.getAlipay_appid()) ? ""
					: Base64Codec.decode(resp.getAlipay_appid());
			alipayRsaPrivate = StringUtils.isEmpty(resp.getAlipay_rsa_private()) ? ""
					: Base64Codec.decode(resp.getAlipay_rsa_private());
		}
		// Views are looked up only after setContentView, and priceTv must exist before its text is
		// set below.
		initViews();
		initListeners();
		priceTv.setText("¥" + price);
		queryBalance();
	}
}
