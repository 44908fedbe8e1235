/*
 * A goods search screen that switches between a list of saved keywords and a paged, sortable
 * result list. A keyword can come from the intent, the Enter key or the search menu item. Each
 * submitted keyword is saved or re-dated in the local database, then the results layout is shown
 * and a search begins. searchGoods sends the text, sort type and page to the API. Replies, and
 * message 0 posted after saving or at start without a keyword, arrive on mHandler, which
 * SearchResultHandler serves using the page, hasMore, goodsResp and searchRecords fields.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.DateUtil;
import util.Logger;
import util.StringUtils;
import lib.common.widget.DividerItemDecoration;

import cn.geekapp.widget.ClearEditText;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsResp;
import com.cyvovik.shop_qpmj.bean.SearchRecordBean;

import app.listener.SearchItemClickListener;
import app.listener.SearchHistoryItemClickListener;
import app.listener.SearchRefreshListener;
import app.listener.SearchResultHandler;
import app.listener.SearchTextWatcher;
import app.listener.SortCheckedChangeListener;
import app.net.ApiRequests;
import app.push.MessageDatabase;
import app.shop.ui.GoodsAdapter;
import app.shop.ui.SearchHistoryListAdapter;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchActivity extends BaseActivity {

	public ClearEditText searchEdit;
	public View resultsLayout, historyLayout;

	public XRefreshView refreshView;
	public RadioGroup sortGroup;
	public RadioButton mRadioButton;
	public RecyclerView recyclerView;

	public List<GoodsBean> mData = new ArrayList<>();
	public boolean hasMore = true;
	public int page = 1;

	/**
	 * The last sort type passed to searchGoods, also readable and settable through getSortType and
	 * setSortType.
	 */
	public int sortType;

	public GoodsAdapter adapter;
	public LinearLayoutManager layoutManager;

	public Handler mHandler = new Handler(new SearchResultHandler(this));

	public GoodsResp goodsResp;

	/**
	 * Still null when SearchHistoryListAdapter is built in initListeners. The class itself only
	 * exposes it through getSearchRecords.
	 */
	public List<SearchRecordBean> searchRecords;

	public XRefreshView historyRefreshView;
	public RecyclerView historyRecycler;
	public LinearLayoutManager historyLayoutManager;
	public SearchHistoryListAdapter historyAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427392);

		// 实例化toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// 支持toolbar
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();
		initListeners();

		String keyword = getIntent().getStringExtra("keyword");
		if (!TextUtils.isEmpty(keyword)) {
			searchEdit.setText(keyword);

			resultsLayout.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.GONE);

			// Checking the distance button notifies SortCheckedChangeListener, which initListeners
			// set up earlier. No refresh is started directly on this path.
			mRadioButton.setChecked(true);
		} else {
			resultsLayout.setVisibility(View.GONE);
			historyLayout.setVisibility(View.VISIBLE);

			// The same message 0 that saveSearchRecord posts after writing a record.
			mHandler.sendEmptyMessage(0);
		}
	}

	public void initViews() {
		sortGroup = (RadioGroup) findViewById(R.id.sort_rg);
		mRadioButton = (RadioButton) findViewById(R.id.distanceRb);
		refreshView = (XRefreshView) findViewById(R.id.recycler_refresh);
		// 设置是否可以上拉加载
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) findViewById(R.id.recycler);
		recyclerView.setHasFixedSize(true);

		historyRefreshView = (XRefreshView) findViewById(R.id.history_refresh);
		// 设置是否可以上拉加载
		historyRefreshView.setPullLoadEnable(false);
		// 设置是否可以下拉刷新
		historyRefreshView.setPullRefreshEnable(false);
		historyRecycler = (RecyclerView) findViewById(R.id.history_recycler);
		historyRecycler.setHasFixedSize(true);

		searchEdit = (ClearEditText) findViewById(R.id.search_edit);
		resultsLayout = findViewById(R.id.access_show_results);
		historyLayout = findViewById(R.id.ll_history);
	}

	public void initListeners() {
		sortGroup.setOnCheckedChangeListener(new SortCheckedChangeListener(this));

		// goodsResp has not been assigned at this point in onCreate, so the adapter is built with
		// a null list.
		adapter = new GoodsAdapter(this, goodsResp != null ? goodsResp.getRows() : null);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
		adapter.setListener(new SearchItemClickListener(this));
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

		refreshView.setXRefreshViewListener(new SearchRefreshListener(this));

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		historyAdapter = new SearchHistoryListAdapter(this, searchRecords);
		historyLayoutManager = new LinearLayoutManager(this);
		historyRecycler.setLayoutManager(historyLayoutManager);
		historyRecycler.setAdapter(historyAdapter);
		historyRecycler.addItemDecoration(new DividerItemDecoration(this,
				0, 1, getResources()
						.getColor(2131034254)));
		historyRefreshView.setPinnedTime(1000);
		historyRefreshView.setMoveForHorizontal(false);
		historyRefreshView.setAutoLoadMore(false);

		historyAdapter.setListener(new SearchHistoryItemClickListener(this));
	}

	/**
	 * Returns up to 20 saved keywords ordered by datetime with the descending flag set. The
	 * yyyy-MM-dd HH:mm:ss text sorts in time order, so the newest come first. Any database error
	 * is swallowed and null is returned, so callers must handle null.
	 */
	public final List<SearchRecordBean> queryRecords() {
		List<SearchRecordBean> records = null;
		try {
			DbUtils db = MessageDatabase.getInstance(MainApplication
					.getInstance());
			Selector builder = Selector
					.from(SearchRecordBean.class);
			builder.limit(20);
			builder.orderBy("datetime", true);
			records = db.findAll(builder);
		} catch (Exception e) {
		}
		return records;
	}

	/**
	 * Looks up the keyword. If a record exists with a non-empty datetime, only its datetime column
	 * is updated to now. Otherwise a new row is saved with the current time. After either write,
	 * message 0 goes to mHandler. On an exception the stack trace is printed and no message is
	 * sent.
	 */
	public final void saveSearchRecord(String keyword) {
		try {
			DbUtils db = MessageDatabase.getInstance(MainApplication
					.getInstance());
			Selector builder = Selector
					.from(SearchRecordBean.class);
			builder.where("keyword", "=", keyword);
			SearchRecordBean record = db.findFirst(builder);
			if (record != null
					&& !StringUtils.isEmpty(record.getDatetime())) {
				record.setDatetime(DateUtil.format(new Date(),
						"yyyy-MM-dd HH:mm:ss"));
				db.update(record, "datetime");
			} else {
				record = new SearchRecordBean();
				record.setKeyword(keyword);
				record.setDatetime(DateUtil.format(new Date(),
						"yyyy-MM-dd HH:mm:ss"));
				db.save(record);
			}
			mHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Enter is consumed on key-down and key-up alike, but the search runs only on ACTION_UP,
		// so one press triggers one search.
		if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() != KeyEvent.ACTION_UP) {
				return true;
			}
			// Hides the soft keyboard before the results are shown.
			InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}

			String keyword = searchEdit.getText().toString();
			// Empty input still consumes the Enter key but starts nothing, and it shows no toast,
			// unlike the menu path.
			if (!StringUtils.isEmpty(keyword)) {
				saveSearchRecord(keyword);

				resultsLayout.setVisibility(View.VISIBLE);
				historyLayout.setVisibility(View.GONE);

				refreshView.startRefresh();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public static Handler getHandler(SearchActivity a) { return a.mHandler; }
	public static List<SearchRecordBean> getSearchRecords(SearchActivity a) { return a.searchRecords; }
	public static ClearEditText getSearchEdit(SearchActivity a) { return a.searchEdit; }
	public static View getResultsLayout(SearchActivity a) { return a.resultsLayout; }
	public static View getHistoryLayout(SearchActivity a) { return a.historyLayout; }
	public View getResultsLayout() { return resultsLayout; }
	public View getHistoryLayout() { return historyLayout; }
	public SearchHistoryListAdapter getHistoryAdapter() { return historyAdapter; }
	public int getPage() { return page; }
	public void setPage(int page) { this.page = page; }
	/**
	 * Pre-increment: with page 1 it sets page to 2 and returns 2.
	 */
	public int nextPage() { return ++page; }
	public int getSortType() { return sortType; }
	public void setSortType(int sortType) { this.sortType = sortType; }

	/**
	 * Stores sortType and requests the current page of results for the text in searchEdit. page is
	 * not changed here, so callers must set it first.
	 */
	public final void searchGoods(int sortType) {
		this.sortType = sortType;
		String keyword = searchEdit.getText().toString();
		ApiRequests.queryGoods(mHandler, keyword, this.sortType, -1, page);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131492876, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int menuId = item.getItemId();
		if (menuId == R.id.action_search) {
			Logger.log("search menu click");
			String keyword = searchEdit.getText().toString();
			if (TextUtils.isEmpty(keyword)) {
				showToast("请输入搜索关键词");
				return true;
			}

			saveSearchRecord(keyword);

			resultsLayout.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.GONE);

			// setChecked(true) on an already checked button causes no check change, so in that
			// case the refresh is started directly. Otherwise the new check goes to
			// SortCheckedChangeListener.
			if (mRadioButton.isChecked()) {
				refreshView.startRefresh();
			} else {
				mRadioButton.setChecked(true);
			}
		}
		return super.onOptionsItemSelected(item);
	}
}
