/*
 * Lists the merchants of the category given by the "ClassifyId" extra, in a paged pull-to-refresh
 * list. onCreate wires the adapter and refresh listener, then startRefresh triggers the first
 * load. The refresh listener and ContactListResultHandler share page, hasMore, mData and
 * merchantResp through this activity. loadContacts requests the current page, and the reply
 * arrives on mHandler.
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
import com.cyvovik.shop_qpmj.bean.MerchantBean;
import com.cyvovik.shop_qpmj.bean.MerchantResp;

import app.listener.CompanyContactItemListener;
import app.listener.CompanyContactRefreshListener;
import app.listener.ContactListResultHandler;
import app.net.ApiRequests;
import app.shop.ui.MerchantListAdapter;
import lib.common.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录 - 某一分类下的商家列表（extra ClassifyId）
 */
public class CompanyContactListActivity extends BaseActivity {
    public XRefreshView refreshView;
    public RecyclerView recyclerView;
    public List<MerchantBean> mData = new ArrayList<>();
    public MerchantResp merchantResp;
    public MerchantListAdapter adapter;
    /**
     * page is the page that loadContacts will request, starting at 1. hasMore starts true and
     * nothing in this class changes it.
     */
    public boolean hasMore = true;
    public int page = 1;
    public String classifyId;
    public Handler mHandler = new Handler(new ContactListResultHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_contact_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("通讯录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Null when the extra is absent; the value is then passed to queryMerchants as it is.
        classifyId = getIntent().getStringExtra("ClassifyId");

        initViews();
        initListeners();
        refreshView.startRefresh();
    }

    @Override
    public void initViews() {
        refreshView = (XRefreshView) findViewById(R.id.companyContacts_xrv);
        recyclerView = (RecyclerView) findViewById(R.id.companyContacts_rcv);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void initListeners() {
        adapter = new MerchantListAdapter(this, null, null);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        adapter.setClickListener(new CompanyContactItemListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1,
                getResources().getColor(R.color.divider_normal)));
        // After a refresh completes, the header stays pinned for 1000 ms. Auto load-more asks for
        // the next page when the list is scrolled to its end.
        refreshView.setPinnedTime(1000);
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new CompanyContactRefreshListener(this));
    }

    public static int getPage(CompanyContactListActivity activity) {
        return activity.page;
    }

    public static int setPage(CompanyContactListActivity activity, int page) {
        activity.page = page;
        return page;
    }

    /**
     * Returns the page before incrementing it. With page 1 it returns 1 and leaves page at 2, so
     * the next loadContacts asks for page 2.
     */
    public static int nextPage(CompanyContactListActivity activity) {
        return activity.page++;
    }

    public static void loadContacts(CompanyContactListActivity activity) {
        // Sends the category, an empty string, 0 and the current page; the reply arrives on
        // mHandler.
        ApiRequests.queryMerchants(activity.mHandler, activity.classifyId, "", 0, activity.page);
    }
}
