/*
 * Share-to-earn screen: onCreate binds views, attaches click and page listeners, then shows a
 * progress dialog and asks ApiRequests for share data, passing mHandler so replies arrive as
 * messages handled by ZhuanqianMessageHandler. showBanner turns a list of beans into banner image
 * URLs. startCountdown restarts a three-second counter driven by runnable on the same handler
 * while swapping the share button for the seconds text. Static accessors give other classes access
 * to the views, handler, runnable and counter, and onDestroy clears everything queued on the
 * handler.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.dalmelin.library.view.BannerLayout;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ShareZhuanqianBean;
import com.cyvovik.shop_qpmj.bean.ShareZhuanqianResp;

import app.listener.ZhuanqianMessageHandler;
import app.listener.ZhuanqianCountdownTask;
import app.listener.ZhuanqianCloseClickListener;
import app.listener.ZhuanqianShareClickListener;
import app.shop.core.listener.ZhuanqianPageChangeListener;
import app.listener.BannerPageChangeListener;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享赚钱
 *
 */
public class ZhuanqianActivity extends BaseActivity{

    public BannerLayout banner;
    public ImageButton btn_back;
    public ImageButton btn_share;
    public TextView tv_second;

    /**
     * One handler carries both API reply messages and the countdown runnable, so a single
     * removeCallbacksAndMessages(null) clears both.
     */
    public Handler mHandler = new Handler(new ZhuanqianMessageHandler(this));
    public ShareZhuanqianResp shareResp;

    /**
     * Reset to 3 by startCountdown and lowered through decrementSecondsLeft.
     */
    public int secondsLeft = 3;
    public Runnable runnable = new ZhuanqianCountdownTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanqian);
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        // A null token drops every queued callback and message, so the countdown and pending
        // replies stop touching views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initViews() {
        banner = (BannerLayout) findViewById(R.id.banner);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_share = (ImageButton) findViewById(R.id.btn_share);
        tv_second = (TextView) findViewById(R.id.tv_second);
    }

    @Override
    public void initListeners() {
        btn_back.setOnClickListener(new ZhuanqianCloseClickListener(this));
        btn_share.setOnClickListener(new ZhuanqianShareClickListener(this));
        banner.setOnPageChangeListener(new ZhuanqianPageChangeListener(this));
    }

    public final void initData() {
        showProgressDialog();
        ApiRequests.getShareZhuanqian(mHandler, -1);
    }

    public final void startCountdown() {
        secondsLeft = 3;
        // Removing first keeps a restarted countdown from having two runnables queued, which would
        // lower the counter twice per second.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
        // Concatenating with "" makes a String; setText(int) would treat 3 as a resource id.
        tv_second.setText("" + secondsLeft);
        btn_share.setVisibility(View.GONE);
        tv_second.setVisibility(View.VISIBLE);
    }

    public final void showBanner(List<ShareZhuanqianBean> list) {
        // A null list leaves the banner and its item listener unchanged.
        if (list != null) {
            List<String> fileList = new ArrayList<>();
            for (ShareZhuanqianBean bean : list) {
                // Logo wins when non-empty, else detail: a bean with logo "" and detail "d.png"
                // contributes "d.png". Order follows the list, so banner positions match list
                // indices.
                fileList.add(TextUtils.isEmpty(bean.getLogo())
                        ? bean.getDetail() : bean.getLogo());
            }
            banner.setViewUrls(fileList);
            //设置点击
            banner.setOnBannerItemClickListener(new BannerPageChangeListener(this));
        }
    }

    public static BannerLayout getBanner(ZhuanqianActivity a) { return a.banner; }
    public static ImageButton getBtnShare(ZhuanqianActivity a) { return a.btn_share; }
    public static TextView getTvSecond(ZhuanqianActivity a) { return a.tv_second; }
    public static Handler getHandler(ZhuanqianActivity a) { return a.mHandler; }
    public static Runnable getRunnable(ZhuanqianActivity a) { return a.runnable; }
    public static int getSecondsLeft(ZhuanqianActivity a) { return a.secondsLeft; }
    /**
     * Post-decrement returns the value before lowering it: with 3 it returns 3 and leaves 2.
     */
    public static int decrementSecondsLeft(ZhuanqianActivity a) { return a.secondsLeft--; }
}
