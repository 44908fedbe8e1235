/*
 * Shows a list of shopping cart items passed in through the "data" Intent extra; this class makes
 * no network request itself. onCreate reads the list, initViews looks up the refresh view and the
 * RecyclerView, and initRecyclerView wires a ShopCartAdapter to click, long-click and refresh
 * listener objects, each built with this activity. pageNum and setPageNum are kept as public state
 * next to the list.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;

import app.listener.ShopcartItemClickListener;
import app.listener.ShopcartItemLongClickListener;
import app.listener.ShopcartRefreshListener;
import app.shop.ui.ShopCartAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmShopcartListActivity extends BaseActivity {

	public XRefreshView refreshView;
	public RecyclerView recyclerView;

	public LinearLayoutManager layoutManager;
	public ShopCartAdapter adapter;
	public boolean canLoadMore = true;

	public int pageNum = 1;

	public List<ShopCartBean> mData = new ArrayList<ShopCartBean>();

	public static int setPageNum(OrderConfirmShopcartListActivity activity, int i) {
		activity.pageNum = i;
		return i;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427379);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The extra replaces the empty default list. getSerializableExtra returns null when the
		// extra is absent, and in that case the adapter receives null.
		mData = (List<ShopCartBean>) getIntent().getSerializableExtra("data");
		initViews();
		initRecyclerView();
	}

	/**
	 * Must run before initRecyclerView, which uses both views found here.
	 */
	public void initViews() {
		refreshView = (XRefreshView) findViewById(R.id.xRefreshView);
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setHasFixedSize(true);
	}

	public void initRecyclerView() {
		adapter = new ShopCartAdapter(this, mData);
		adapter.setListener(new ShopcartItemClickListener(this));
		adapter.setLongClickListener(new ShopcartItemLongClickListener(this));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1,
				getResources().getColor(2131034254)));
		// After these calls, pull-to-refresh, pull-to-load and auto load-more are all off. The
		// later false value overrides the true set in initViews, so the listener set below is
		// attached to a view with both pull gestures disabled.
		refreshView.setPinnedTime(1000);
		refreshView.setMoveForHorizontal(true);
		refreshView.setAutoLoadMore(false);
		refreshView.setPullLoadEnable(false);
		refreshView.setHideFooterWhenComplete(true);
		refreshView.setPullLoadEnable(false);
		refreshView.setPullRefreshEnable(false);
		refreshView.setXRefreshViewListener(new ShopcartRefreshListener(this));
	}
}
