/*
 * Shows merchants in a paged pull-to-refresh list. onViewCreated builds the adapter from any
 * merchantResp already held, attaches a CompanyContactRefreshListener and starts a refresh at
 * once. loadPage requests the current page number, and the reply is delivered through mHandler,
 * built around a CompanyContactHandler. page, hasMore, mData and merchantResp are public, and
 * static accessors read, set and advance page from outside an instance.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;
import com.cyvovik.shop_qpmj.bean.MerchantResp;

import app.net.ApiRequests;
import app.shop.ui.MerchantListAdapter;
import app.ui.listener.CompanyContactHandler;
import app.ui.listener.CompanyContactRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyContactFragment extends Fragment {
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public List<MerchantBean> mData = new ArrayList<>();
	public XRefreshView refreshView;
	public boolean hasMore = true;
	public int page = 1;
	public BaseActivity mAct;
	public MerchantResp merchantResp;
	public MerchantListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAct = (BaseActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_company_contact, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		refreshView = (XRefreshView) view.findViewById(R.id.companyContacts_xrv);
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) view.findViewById(R.id.companyContacts_rcv);
		recyclerView.setHasFixedSize(true);
		// On first creation merchantResp is still null, so the adapter receives null rows and a
		// null classify list.
		adapter = new MerchantListAdapter(getActivity(),
				merchantResp == null ? null : merchantResp.getRows(),
				merchantResp == null ? null : merchantResp.getClassifyList());
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));// 设置自定义底部布局
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(
				getActivity(), 0, 1,
				getResources().getColor(R.color.divider_normal)));

		// The pinned time is 1000 ms, and auto load-more is on, so paging can trigger without a
		// pull gesture.
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
		refreshView.setAutoLoadMore(true);
		refreshView.setXRefreshViewListener(new CompanyContactRefreshListener(this));
		// Starting the refresh here calls the listener immediately, so the first page is requested
		// without the user pulling.
		refreshView.startRefresh();
	}

	/**
	 * Built when the fragment is constructed, on that thread's Looper.
	 */
	public Handler mHandler = new Handler(new CompanyContactHandler(this));

	public final void loadPage() {
		// page is only read here, so callers move it with nextPage or reset it with setPage before
		// calling.
		ApiRequests.queryMerchants(mHandler, "", "", 1, page);
	}

	public static int getPage(CompanyContactFragment fragment) {
		return fragment.page;
	}

	public static int setPage(CompanyContactFragment fragment, int x) {
		fragment.page = x;
		return x;
	}

	public static int nextPage(CompanyContactFragment fragment) {
		// Post-increment returns the page just used and then advances it: with page 3 the call
		// returns 3 and leaves page at 4.
		return fragment.page++;
	}

	public static void reloadPage(CompanyContactFragment fragment) {
		fragment.loadPage();
	}
}
