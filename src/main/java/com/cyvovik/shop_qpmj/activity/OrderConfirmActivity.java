/*
 * Drives the order confirmation screen. onCreate takes the "ids" extra, builds the views and sends
 * ApiRequests.confirmOrder, whose reply arrives through mHandler. The static accessors below
 * expose confirmOrder, remark, the adapter, initData and submitOrder to the handler and listener
 * classes built with this activity. Address and logistics choices come from two child screens
 * started for result with request codes 100 and 200, and onActivityResult tells them apart.
 * submitOrder sends the current address id, logistics id and typed remark through
 * ApiRequests.submitOrder, answered on submitHandler.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lib.common.widget.DividerItemDecoration;
import util.Logger;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ConfirmOrderResp;
import com.cyvovik.shop_qpmj.bean.UserAddressBean;

import app.listener.OrderConfirmHandler;
import app.listener.OrderConfirmSubmitHandler;
import app.listener.OrderConfirmResultHandler;
import app.listener.OrderConfirmItemClickListener;
import app.listener.OrderConfirmSubmitListener;
import app.shop.ui.OrderMerchantListAdapter;
import app.net.ApiRequests;
import app.net.ApiConfig;

import org.json.JSONObject;

public class OrderConfirmActivity extends BaseActivity {

	public LinearLayoutManager layoutManager;
	public RecyclerView recyclerView;
	public OrderMerchantListAdapter adapter;

	/**
	 * Each handler wraps a callback object that holds this activity: mHandler is given to the
	 * confirm request and submitHandler to the submit request.
	 */
	public Handler mHandler = new Handler(new OrderConfirmHandler(this));
	public Handler submitHandler = new Handler(new OrderConfirmSubmitHandler(this));

	public TextView mName;
	public TextView defaultBadge;
	public TextView addressDetail;
	public TextView arg1Text;
	public TextView total_money;
	public TextView total_score;
	public TextView tobuy;
	public TextView wuliu;

	public EditText remark_user;
	/**
	 * Starts as an empty string; submitOrder reads the EditText directly and does not use this
	 * field.
	 */
	public String remark = "";

	/**
	 * Stays null until assigned from outside this class, for example through setConfirmOrder;
	 * initData, onActivityResult and submitOrder all check for null before using it.
	 */
	public ConfirmOrderResp confirmOrder;

	public String orderIds;

	/**
	 * Null until a result with request code 200 arrives; it is then the JSON "id" value, or ""
	 * when that key is missing or the returned data string is empty.
	 */
	public String logisticsId;

	public Handler resultHandler = new Handler(new OrderConfirmResultHandler(this));

	// Accessors used by the listener and handler classes
	public static ConfirmOrderResp getConfirmOrder(OrderConfirmActivity activity) {
		return activity.confirmOrder;
	}

	public static void callInitData(OrderConfirmActivity activity) {
		activity.initData();
	}

	public static OrderMerchantListAdapter getAdapter(OrderConfirmActivity activity) {
		return activity.adapter;
	}

	public static String getRemark(OrderConfirmActivity activity) {
		return activity.remark;
	}

	public static Handler getResultHandler(OrderConfirmActivity activity) {
		return activity.resultHandler;
	}

	/**
	 * Returns the assigned value, so a caller can use the assignment inline.
	 */
	public static ConfirmOrderResp setConfirmOrder(OrderConfirmActivity activity, ConfirmOrderResp resp) {
		activity.confirmOrder = resp;
		return resp;
	}

	public static String setRemark(OrderConfirmActivity activity, String s) {
		activity.remark = s;
		return s;
	}

	public static void callSubmitOrder(OrderConfirmActivity activity, String PaymentId, String productDescription) {
		activity.submitOrder(PaymentId, productDescription);
	}

	/**
	 * The order matters: initListeners attaches to the tobuy view that initViews looks up, and the
	 * request goes out last so every view exists before the reply is handled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427360);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// This value is passed unchanged to both the confirm request and the submit request.
		orderIds = getIntent().getStringExtra("ids");
		initViews();
		initListeners();
		fetchConfirmOrder();
	}

	public void initViews() {

		mName = (TextView) findViewById(R.id.name);
		defaultBadge = (TextView) findViewById(R.id.default_badge);
		addressDetail = (TextView) findViewById(R.id.addressDetail);

		arg1Text = (TextView) findViewById(R.id.arg1);

		total_money = (TextView) findViewById(R.id.total_money);
		total_score = (TextView) findViewById(R.id.total_score);

		tobuy = (TextView) findViewById(R.id.tobuy);

		remark_user = (EditText) findViewById(R.id.remark_user);
		wuliu = (TextView) findViewById(R.id.wuliu);

		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setHasFixedSize(true);

		// confirmOrder has not been assigned at this point in onCreate, so the adapter starts with
		// null data.
		adapter = new OrderMerchantListAdapter(this,
				confirmOrder != null ? confirmOrder.getShopCartListGroupByMerchant() : null);
		adapter.setListener(new OrderConfirmItemClickListener(this));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(
				new DividerItemDecoration(this, 0, 1, getResources().getColor(2131034254)));
	}

	public void initListeners() {
		tobuy.setOnClickListener(new OrderConfirmSubmitListener(this));
	}

	public final void fetchConfirmOrder() {
		showProgressDialog();
		ApiRequests.confirmOrder(mHandler, orderIds);
	}

	public void addressClick(View view) {
		Logger.log("addressClick");
		Intent address = new Intent(this, UserAddressActivity.class);
		address.putExtra("IsSelAddress", true);
		// Request code 100 sends the chosen address back to the first branch of onActivityResult.
		startActivityForResult(address, 100);
	}

	public final void initData() {
		if (confirmOrder != null) {
			// The parentheses add price and postage before the label is joined; for numeric values
			// 20 and 5 this shows 25, whereas without them the two would be appended as 205.
			total_money.setText("合计金额：¥" + (confirmOrder.getTotalPrice() + confirmOrder.getPostage()));
			total_score.setText("合计积分：" + confirmOrder.getTotalScore());
			showAddress(confirmOrder.getAddress());
			// The arg1 line is shown only for a non-empty value; otherwise GONE removes it from
			// the layout.
			if (!TextUtils.isEmpty(confirmOrder.getArg1())) {
				arg1Text.setVisibility(View.VISIBLE);
				arg1Text.setText(confirmOrder.getArg1());
			} else {
				arg1Text.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				// Storing the picked address in confirmOrder is what makes submitOrder send its
				// id.
				UserAddressBean bean = (UserAddressBean) data.getSerializableExtra("AddressBean");
				showAddress(bean);
				if (confirmOrder != null) {
					confirmOrder.setAddress(bean);
				}
			}
		} else if (requestCode == 200) {
			if (data != null) {
				String json = data.getStringExtra("data");
				if (!TextUtils.isEmpty(json)) {
					try {
						JSONObject object = new JSONObject(json);
						// Missing keys become empty strings. If parsing throws, the stack trace is
						// printed and logisticsId and the label keep their earlier values.
						logisticsId = object.has("id") ? object.getString("id") : "";
						String name = object.has("name") ? object.getString("name") : "";
						wuliu.setText(name);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					logisticsId = "";
				}
			}
		}
	}

	public final void showAddress(UserAddressBean bean) {
		if (bean != null) {
			mName.setText(bean.getName() + "\t\t" + bean.getPhone());
			addressDetail.setText(bean.getArea() + bean.getAddress());
			if (bean.getIs_default() == 1)
				defaultBadge.setVisibility(View.VISIBLE);
			else
				defaultBadge.setVisibility(View.GONE);
		} else {
			// With no address, only the name line changes; the detail text and the default badge
			// keep what they showed before.
			mName.setText("请选择地址");
		}
	}

	public void wuliuClick(View view) {
		Intent i = new Intent(this, WebActivity.class);
		i.putExtra("url", ApiConfig.HOST + "mobile/wuliu_select_list.html");
		i.putExtra("showMenu", false);
		i.putExtra("title", "选择物流");
		i.putExtra("CacheMode", 2);
		// Request code 200 brings the selected logistics back as a JSON string in the "data"
		// extra, which onActivityResult parses.
		startActivityForResult(i, 200);
	}

	public final void submitOrder(String PaymentId, String productDescription) {
		// Falls back to "" when there is no confirmation data or no address.
		String addressId = confirmOrder != null && confirmOrder.getAddress() != null ? confirmOrder.getAddress()
				.getId() : "";
		showProgressDialog();
		// This local variable shadows the remark field, so the text currently in the EditText is
		// sent.
		String remark = remark_user.getText().toString();
		ApiRequests.submitOrder(submitHandler, orderIds, addressId, logisticsId, remark, PaymentId, productDescription);
	}

}
