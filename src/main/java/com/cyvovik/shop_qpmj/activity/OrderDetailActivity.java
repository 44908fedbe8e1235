/*
 * Shows one order. onCreate reads the order number from the "orderid" extra, sets up the header
 * text views and the RecyclerView, then requests the detail through
 * ApiRequests.getOrderDetailById, with mHandler receiving the reply. callInitData lets the
 * response handler class run initData, which fills the header from orderDetail. The adapter is
 * created before any data exists, so it starts without rows.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import lib.common.widget.DividerItemDecoration;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.OrderDetailBean;
import com.cyvovik.shop_qpmj.bean.OrderDetailResp;

import app.listener.OrderDetailResponseHandler;
import app.listener.OrderDetailItemClickListener;
import app.shop.ui.OrderDetailAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {

	public LinearLayoutManager layoutManager;
	public RecyclerView recyclerView;
	public OrderDetailAdapter adapter;

	public List<OrderDetailBean> mData = new ArrayList<OrderDetailBean>();

	public String orderNo;
	public TextView orderid;
	public TextView username;
	public TextView address;
	public TextView wuliu;
	public TextView remark_user;
	
	/**
	 * Never assigned in this class; it stays null until set from outside, and initData does
	 * nothing while it is null.
	 */
	public OrderDetailResp orderDetail;
	public Handler mHandler = new Handler(new OrderDetailResponseHandler(this));
	
	public static void callInitData(OrderDetailActivity activity) {
		activity.initData();
	}

	/**
	 * The views and the adapter are set up before fetchOrderDetail so that they exist when the
	 * reply is handled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427380);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		orderNo = getIntent().getStringExtra("orderid");
		initViews();
		initRecyclerView();
		fetchOrderDetail();
	}

	public void initViews() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setHasFixedSize(true);
		orderid = (TextView) findViewById(R.id.orderid);
		username = (TextView) findViewById(R.id.username);
		address = (TextView) findViewById(R.id.addressDetail);
		wuliu = (TextView) findViewById(R.id.wuliu);
		remark_user = (TextView) findViewById(R.id.remark_user);
	}
	
	public void initRecyclerView() {
		//初始化recyclerview
		adapter = new OrderDetailAdapter(this, orderDetail!=null?orderDetail.getRows():null);
		adapter.setListener(new OrderDetailItemClickListener(this));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1,
				getResources().getColor(2131034254)));
	}
	
	public final void fetchOrderDetail() {
		// The progress dialog is shown before the request is sent; this class has no code that
		// hides it.
		showProgressDialog();
		ApiRequests.getOrderDetailById(mHandler, orderNo);
	}

	public final void initData() {
		if (orderDetail != null) {
			// Each line reads orderDetail.getOrder(), so initData needs a non-null order inside a
			// non-null response.
			orderid.setText("订单号：" + orderDetail.getOrder().getId());
			username.setText(orderDetail.getOrder().getUsername() + "\t" + orderDetail.getOrder().getUserphone());
			address.setText(orderDetail.getOrder().getUseraddress());
			wuliu.setText("选择物流：" + orderDetail.getOrder().getLogisticsname());
			remark_user.setText("给卖家留言：" + orderDetail.getOrder().getRemark());
		}
	}

}
