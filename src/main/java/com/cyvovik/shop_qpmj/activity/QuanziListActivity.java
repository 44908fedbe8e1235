/*
 * Lists forum posts, either as a general paged feed or as search results, with a SearchView
 * inflated as the list header. Intent extras pick search mode and supply the keyword, merchant id
 * and user id filters. loadData sends these filters with the current page and, when logged in, the
 * user's key. Replies arrive on mHandler, handled by QuanziListHandler, alongside the shared
 * mData, page and hasMore fields. Queries typed in the header go to QuanziSearchListener.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.ForumBean;
import com.cyvovik.shop_qpmj.bean.ForumResp;

import app.listener.QuanziListHandler;
import app.listener.QuanziListRefreshListener;
import app.listener.QuanziSearchListener;
import app.net.ApiRequests;
import app.shop.ui.ForumAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuanziListActivity extends BaseActivity {

	public XRefreshView refreshView;
	public RecyclerView recyclerView;

	public List<ForumBean> mData = new ArrayList<>();
	public boolean hasMore = true;
	public int page = 1;

	public ForumAdapter adapter;
	public LinearLayoutManager layoutManager;

	public Handler mHandler = new Handler(new QuanziListHandler(this));

	public ForumResp forumResp;
	public SearchView searchView;

	public boolean isSearch;
	/**
	 * Filled from intent extras in onCreate. Any of them is null when its extra is absent, and
	 * each is passed unchanged to getForums.
	 */
	public String keyword, merchantid, userid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427387);

		// 实例化toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// 支持toolbar
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		isSearch = getIntent().getBooleanExtra("isSearch", false);
		keyword = getIntent().getStringExtra("keyword");
		merchantid = getIntent().getStringExtra("merchantid");
		userid = getIntent().getStringExtra("userid");

		initViews();
		initListeners();
		// Must follow initListeners, because addSearchHeader attaches the header through adapter,
		// which is created there.
		addSearchHeader(recyclerView);

		// 搜索模式下不自动刷新
		if (!isSearch) {
			refreshView.startRefresh();
		}
	}

	public void initViews() {
		refreshView = (XRefreshView) findViewById(R.id.recycler_refresh);
		// 设置是否可以上拉加载
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) findViewById(R.id.recycler);
		recyclerView.setHasFixedSize(true);
	}

	public void initListeners() {
		adapter = new ForumAdapter(this, mData, null, false);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(this,
				0, 1, getResources()
						.getColor(2131034254)));
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
		refreshView.setAutoLoadMore(true);

		refreshView.setXRefreshViewListener(new QuanziListRefreshListener(this));
	}

	public final void addSearchHeader(RecyclerView recyclerView) {
		View view = LayoutInflater.from(this).inflate(
				2131427541, null); // 添加自定义头部
		searchView = (SearchView) view.findViewById(R.id.searchView);

		// Pre-fills the query by reaching the SearchView's inner text field through the appcompat
		// id search_src_text. With a null or empty keyword the box starts blank.
		if (!TextUtils.isEmpty(keyword)) {
			int searchSrcTextId = android.support.v7.appcompat.R.id.search_src_text;
			TextView textView = (TextView) searchView
					.findViewById(searchSrcTextId);
			textView.setText(keyword);
		}

		// Keeps the search field expanded rather than collapsed to an icon.
		searchView.setIconifiedByDefault(false);
		searchView.setSubmitButtonEnabled(true); // 显示提交按钮

		searchView.setOnQueryTextListener(new QuanziSearchListener(this));
		// The header is set on the adapter rather than added to the layout, so it scrolls as the
		// first row of the list.
		adapter.setHeaderView(view, recyclerView);
	}

	public final void loadData() {
		String key = "";
		// Logged-in users send their account key. Everyone else sends an empty string in its
		// place.
		if (MainApplication.isLoggedIn()) {
			key = MainApplication.getCurrentUser().getKey();
		}
		// page is read at call time, so the refresh and load-more listeners must set it before
		// calling loadData.
		ApiRequests.getForums(mHandler, key, keyword, merchantid, userid, "",
				page);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	public static int getPage(QuanziListActivity a) { return a.page; }
	public static void setPage(QuanziListActivity a, int page) { a.page = page; }
	/**
	 * Returns the page before incrementing it. With page 1 it returns 1 and leaves page at 2.
	 */
	public static int nextPage(QuanziListActivity a) { return a.page++; }
	public static void triggerLoad(QuanziListActivity a) { a.loadData(); }
}
