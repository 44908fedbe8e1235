/*
 * Lists online albums in a two-column grid with pull-to-refresh and automatic load-more.
 * PhotoOnlineRefreshListener drives paging through the page field and the static accessors.
 * requestPhotos sends the current page to mHandler, whose PhotoOnlineListHandler callback receives
 * the reply. The adapter reads mData directly for every count and bind. onCreate computes the
 * cover width before initViews, then starts the first refresh. Returning RESULT_OK from the
 * add-album web page refreshes the list again.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.PhotoOnlineBean;

import app.ui.dialog.DensityUtil;
import app.listener.PhotoOnlineItemClickListener;
import app.listener.PhotoOnlineListHandler;
import app.listener.PhotoOnlineRefreshListener;
import app.net.ApiRequests;
import app.net.ApiConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoOnlineListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public XRefreshView refreshView;
    public PhotoAdapter adapter;
    public List<PhotoOnlineBean> mData = new ArrayList<>();

    /**
     * Paging state shared with the refresh listener through the static accessors; the first page
     * is 1.
     */
    public boolean hasMore = true;
    public int page = 1;
    //屏幕宽度
    public int screenWidth;
    /**
     * Pixel width of each cover, set in onCreate before any bind reads it.
     */
    public int itemWidth;
    public Handler mHandler = new Handler(new PhotoOnlineListHandler(PhotoOnlineListActivity.this));


    @Override
    public void initViews() {
        refreshView = (XRefreshView) findViewById(R.id.xRefreshView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        adapter = new PhotoAdapter();
        refreshView.setSlienceLoadMore();
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                this, 0, 0, getResources().getColor(R.color.gray)));
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        // Pull-down and load-more events go to this listener, which calls back into this activity.
        refreshView.setXRefreshViewListener(new PhotoOnlineRefreshListener(PhotoOnlineListActivity.this));
    }

    @Override
    public void initListeners() {

    }

    public final void requestPhotos() {
        // Requests the current page; the reply is posted to mHandler.
        ApiRequests.getPhotoOnlines(mHandler, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the add-album page (request 100) reloads the list from the
        // top.
        if(requestCode == 100 && resultCode == RESULT_OK)
            refreshView.startRefresh();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_online_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Screen width minus 34dp, times 0.4. For example, at 1080 px with 34dp converting to 102
        // px, (1080 - 102) * 0.4 = 391.2, which truncates to 391.
        itemWidth = (int) ((screenWidth - DensityUtil.dip2px(this, 34)) * 0.4);
        initViews();
        initListeners();
        // The first load goes through the refresh view, so the refresh listener issues it instead
        // of a direct requestPhotos call.
        refreshView.startRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photoonline_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the album add/edit page in WebActivity with request code 100, so onActivityResult
        // can refresh on success; every item still reaches super.
        if(id == R.id.menu_add){
            Intent i = new Intent(PhotoOnlineListActivity.this, WebActivity.class);
            i.putExtra("title", "添加相册");
            i.putExtra("url", ApiConfig.HOST + "mobile/photo_online_add_update.html");
            i.putExtra("showMenu", false);
            startActivityForResult(i, 100);
        }

        return super.onOptionsItemSelected(item);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView pic;
        public TextView name;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public class PhotoAdapter extends BaseRecyclerAdapter<PhotoViewHolder> {
        public PhotoOnlineListActivity activity = PhotoOnlineListActivity.this;

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photoonline, parent, false);
            return new PhotoViewHolder(itemView);
        }

        @Override
        public int getAdapterItemCount() {
            // Reports 0 rows when the list is null.
            return mData != null ? mData.size() : 0;
        }

        @Override
        public PhotoViewHolder getViewHolder(View view) {
            return new PhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, final int position, boolean isItem) {

            // Height is 1.5 times width, so a 391 px cover is 586 px tall. New params are built on
            // every bind, each with 8dp margins on all sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth*1.5));
            int dp8 = DensityUtil.dip2px(PhotoOnlineListActivity.this, 8);
            layoutParams.setMargins(dp8, dp8, dp8, dp8);
            holder.pic.setLayoutParams(layoutParams);
            ImageLoader.getInstance()
                    .displayImage(mData.get(position).getLast_pic(), holder.pic, MainApplication.getInstance()
                            .getImageOptions());
            holder.name.setText(mData.get(position).getName());
            // A fresh listener carrying the current position is attached on every bind, so a
            // recycled row never keeps an earlier item's position.
            holder.itemView.setOnClickListener(new PhotoOnlineItemClickListener(PhotoAdapter.this, position));

        }
    }

    public static int getPage(PhotoOnlineListActivity a) { return a.page; }
    public static void setPage(PhotoOnlineListActivity a, int page) { a.page = page; }
    /**
     * Returns the page before incrementing it: with page 1 it returns 1 and leaves 2.
     */
    public static int getAndIncrementPage(PhotoOnlineListActivity a) { return a.page++; }
}
