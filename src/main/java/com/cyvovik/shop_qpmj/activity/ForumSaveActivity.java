/*
 * Lists the user's saved forum posts in a paged pull-to-refresh list backed by mData. The refresh
 * listener and ForumSaveLoadHandler share page, hasMore and forumResp through this activity, and
 * loadForums requests the current page into mHandler. Deleting goes through callShowDeleteDialog,
 * whose OK listener uses deleteHandler for the reply. The static resultHandler lets code outside
 * this class ask this list to refresh while the activity exists.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ForumBean;
import com.cyvovik.shop_qpmj.bean.ForumResp;

import java.util.ArrayList;
import java.util.List;

import app.listener.ForumItemClickListener;
import app.listener.ForumItemLongClickListener;
import app.listener.ForumRefreshListener;
import app.listener.ForumSaveClickListener;
import app.listener.ForumSaveLoadHandler;
import app.listener.ForumSaveNoopClickListener;
import app.listener.ForumSaveRefreshHandler;
import app.listener.ForumSaveResultHandler;
import app.net.ApiRequests;
import app.shop.ui.ForumAdapter;
import app.ui.dialog.DialogUtils;

/**
 * 我的收藏 (saved posts): paged list of saved forum posts; a long press or a post's delete button
 * removes it from the saved list.
 */
public class ForumSaveActivity extends BaseActivity {

	// ResultMessageCallback (post deleted from this list) asks for a refresh through it
	public static Handler resultHandler;

	public XRefreshView refreshView;
	public RecyclerView recyclerView;
	public List<ForumBean> mData = new ArrayList<>();
	public boolean hasMore = true;
	/**
	 * page is the page that loadForums will request, starting at 1.
	 */
	public int page = 1;
	public ForumResp forumResp;
	public ForumAdapter adapter;

	public Handler mHandler = new Handler(new ForumSaveLoadHandler(this));
	public Handler deleteHandler = new Handler(new ForumSaveResultHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forum_save);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Recreated in each onCreate, so the static handler always points at the newest instance.
		resultHandler = new Handler(new ForumSaveRefreshHandler(this));

		refreshView = (XRefreshView) findViewById(R.id.recycler_refresh);
		recyclerView = (RecyclerView) findViewById(R.id.recycler);
		recyclerView.setHasFixedSize(true);
		adapter = new ForumAdapter(this, mData, null, true);
		adapter.setListener(new ForumItemClickListener(this));
		adapter.setLongClickListener(new ForumItemLongClickListener(this));
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setAutoLoadMore(true);
		refreshView.setXRefreshViewListener(new ForumRefreshListener(this));
		// Starts the first load through the refresh listener.
		refreshView.startRefresh();
	}

	@Override
	protected void onDestroy() {
		// Cleared so that callers stop reaching a destroyed activity; anyone posting to it must
		// check for null first.
		resultHandler = null;
		super.onDestroy();
	}

	public static int getPage(ForumSaveActivity a) { return a.page; }
	public static void setPage(ForumSaveActivity a, int page) { a.page = page; }
	/**
	 * Returns the page before incrementing it, so it returns 1 while page becomes 2.
	 */
	public static int nextPage(ForumSaveActivity a) { return a.page++; }
	public static Handler getDeleteHandler(ForumSaveActivity a) { return a.deleteHandler; }

	public static void loadForums(ForumSaveActivity a) {
		ApiRequests.getForumSaves(a.mHandler, a.page);
	}

	/**
	 * The post id is captured by the OK button's listener, and cancel gets its own listener.
	 */
	public static void callShowDeleteDialog(ForumSaveActivity a, String id) {
		DialogUtils.showDialogWithTexts(a, a.getString(R.string.dialog_title), "确定删除吗？",
				a.getString(R.string.ok), new ForumSaveClickListener(a, id),
				a.getString(R.string.cancel), new ForumSaveNoopClickListener(a));
	}
}
