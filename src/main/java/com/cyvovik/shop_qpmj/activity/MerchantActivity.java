/*
 * Shows one merchant's header (logo, name and a picture loaded through a listener) above a paged
 * goods list that can be sorted and is backed by XRefreshView. The merchant arrives as a
 * serialized "Merchant" extra; otherwise only "MerchantId" is known, and the details are fetched
 * into merchantHandler. loadGoods requests the current sortType and pageIndex, with replies going
 * to mHandler. The click, sort, refresh and scroll listeners are separate classes that read and
 * update this activity through its public fields and static accessors.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsResp;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.listener.MerchantGoodsHandler;
import app.listener.MerchantDetailHandler;
import app.listener.MerchantImageLoadListener;
import app.listener.MerchantContactClickListener;
import app.listener.MerchantIntroClickListener;
import app.listener.MerchantDetailOpenListener;
import app.listener.MerchantDialClickListener;
import app.listener.MerchantTabListener;
import app.listener.MerchantItemClickListener;
import app.listener.MerchantRefreshListener;
import app.listener.MerchantScrollListener;
import app.shop.ui.GoodsAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class MerchantActivity extends BaseActivity {
    /**
     * Null until it comes from the Intent extra or is set through setMerchant, for example by the
     * merchant-detail reply.
     */
    public MerchantBean merchant;

    public ImageView mLogo;
    public TextView mName;
    public TextView descView, addressView, phoneView;

    public View headerView;

    public RadioGroup sortGroup;
    public RadioButton mRadioButton;

    public GoodsResp goodsResp;
    public XRefreshView refreshView;
    public RecyclerView recyclerView;
    public GoodsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<GoodsBean> mData = new ArrayList<>();

    /**
     * Paging starts at page 1, and pageIndex is sent as-is with each goods request.
     */
    public boolean isFirstPage = true;
    public int pageIndex = 1;
    public int sortType;
    public String merchantId;
    public Handler mHandler = new Handler(new MerchantGoodsHandler(this));

    public Handler merchantHandler = new Handler(new MerchantDetailHandler(this));

    //供外部监听器访问的方法
    public static MerchantBean getMerchant(MerchantActivity a) { return a.merchant; }
    /**
     * Both setters return the value they stored, so callers can assign and use it in one
     * expression.
     */
    public static MerchantBean setMerchant(MerchantActivity a, MerchantBean m) { a.merchant = m; return m; }
    public static View getHeaderView(MerchantActivity a) { return a.headerView; }
    public static int getPageIndex(MerchantActivity a) { return a.pageIndex; }
    public static int setPageIndex(MerchantActivity a, int x) { a.pageIndex = x; return x; }
    /**
     * Post-increment: returns the current page and then advances it, for example returning 1 and
     * leaving pageIndex at 2.
     */
    public static int nextPageIndex(MerchantActivity a) { return a.pageIndex++; }
    public static int getSortType(MerchantActivity a) { return a.sortType; }
    public static int setSortType(MerchantActivity a, int x) { a.sortType = x; return x; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427376);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        merchant = (MerchantBean) getIntent().getSerializableExtra("Merchant");

        merchantId = getIntent().getStringExtra("MerchantId");

        // When the extra is present, its id replaces any "MerchantId" extra. Without it, only the
        // id is known and the details are requested asynchronously.
        if (merchant != null) {
            merchantId = merchant.getId();
        } else {
            ApiRequests.getMerchantById(merchantHandler, merchantId);
        }

        // setupListeners must come before initData, because initData checks mRadioButton, and that
        // fires the sort group's listener, which must already be registered.
        initViews();
        setupListeners();
        initData();
    }

    public void initViews() {
        mLogo = (ImageView) findViewById(2131231095);
        mName = (TextView) findViewById(2131231128);
        descView = (TextView) findViewById(2131231251);
        addressView = (TextView) findViewById(2131230943);
        phoneView = (TextView) findViewById(2131231343);
        headerView = findViewById(2131231002);
        sortGroup = (RadioGroup) findViewById(2131231216);
        mRadioButton = (RadioButton) findViewById(2131231482);

        refreshView = (XRefreshView) findViewById(2131231464);
        refreshView.setPullLoadEnable(true);
        recyclerView = (RecyclerView) findViewById(2131231222);
        recyclerView.setHasFixedSize(true);
    }

    public void setupListeners() {
        descView.setOnClickListener(new MerchantContactClickListener(this));
        addressView.setOnClickListener(new MerchantIntroClickListener(this));
        headerView.setOnClickListener(new MerchantDetailOpenListener(this));
        phoneView.setOnClickListener(new MerchantDialClickListener(this));
        sortGroup.setOnCheckedChangeListener(new MerchantTabListener(this));
        // goodsResp is not assigned earlier in onCreate, so the adapter starts with null rows.
        adapter = new GoodsAdapter(MerchantActivity.this, goodsResp == null ? null : goodsResp.getRows());
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(MerchantActivity.this));
        adapter.setListener(new MerchantItemClickListener(this));

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(2131034254)));
        
        // Keeps the refresh header pinned for 1000 ms, and loads the next page automatically when
        // the list end is reached.
        refreshView.setPinnedTime(1000);
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new MerchantRefreshListener(this));

        recyclerView.addOnScrollListener(new MerchantScrollListener(this));
    }

    
    public final void initData() {
        // With no merchant yet, the name is blank and both image loads get an empty URI.
        mName.setText(merchant != null ? merchant.getName() : "");
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(merchant != null ? merchant.getLogo() : "", mLogo, MainApplication.getInstance().getImageOptions());

        // The merchant picture is loaded without a target view, and MerchantImageLoadListener
        // receives the result.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(merchant != null ? merchant.getPic() : "", new MerchantImageLoadListener(this));

        if (merchant != null) {
            // Checking this button fires the sort listener. When merchant is still null, nothing
            // is checked here.
            mRadioButton.setChecked(true);
        }
    }

    /**
     * Stores the chosen sort and requests the page currently in pageIndex, so pageIndex must
     * already hold the wanted page, such as 1 for a fresh sort.
     */
    public final void loadGoods(int _sortType) {
        sortType = _sortType;
        ApiRequests.getGoodsByMerchant(mHandler, merchantId, _sortType, pageIndex);
    }

}
