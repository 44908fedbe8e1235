/*
 * Collects a text comment and a grade for one order detail and submits them with
 * ApiRequests.addCommentOrder, with the reply going to mHandler. The order detail id and goods
 * logo come from the "orderdetailid" and "goods_logo" extras. A text watcher on the field and a
 * check listener on the radio group are attached as separate classes, and grade is exposed to
 * outside code through setGrade. The save menu item checks the text before a progress dialog is
 * shown and the request is sent.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import util.Logger;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;

import app.listener.OrderCommentHandler;
import app.shop.main.listener.OrderCommentTextWatcher;
import app.listener.OrderCommentTabListener;
import app.net.ApiRequests;

public class OrderCommnetActivity extends BaseActivity {
    /**
     * The 140-character limit is checked only when saving; the field itself does not block longer
     * input.
     */
    public final int maxLength = 140;
    public EditText mContent;
    public TextView wordCountView;
    public ImageView logo;
    public RadioGroup radioGroup;
    public RadioButton haoping;

    public String orderDetailId;
    /**
     * Stays 0 until it is set through setGrade.
     */
    public int grade;

    public String goods_logo;
    public Handler mHandler = new Handler(new OrderCommentHandler(this));

    public static int setGrade(OrderCommnetActivity a, int g) { a.grade = g; return g; }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427378);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        orderDetailId = getIntent().getStringExtra("orderdetailid");
        goods_logo = getIntent().getStringExtra("goods_logo");

        initViews();

        setupListeners();

        // Starts the counter at "0/140" before any text is typed.
        wordCountView.setText("0/" + maxLength);


        // The logo is loaded only when the extra is non-empty; otherwise the image view keeps its
        // layout default.
        if (!TextUtils.isEmpty(goods_logo)) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(goods_logo, logo, MainApplication.getInstance().getImageOptions());
        }

    }

    public void initViews() {
        mContent = (EditText) findViewById(R.id.content);
        wordCountView = (TextView) findViewById(2131231147);
        logo = (ImageView) findViewById(2131231095);
        radioGroup = (RadioGroup) findViewById(2131231216);
        haoping = (RadioButton) findViewById(2131230999);
    }


    public void setupListeners() {
        mContent.addTextChangedListener(new OrderCommentTextWatcher(this));
        radioGroup.setOnCheckedChangeListener(new OrderCommentTabListener(this));

        // haoping is checked after the listener is registered, so the group's listener also sees
        // this initial choice.
        haoping.setChecked(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131492875, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131230772) {
            Logger.log("save menu click");
            String content = mContent.getText().toString();

            // Empty text and text longer than maxLength are rejected with a toast, for example 141
            // characters. Returning true consumes the event without calling super.
            if (TextUtils.isEmpty(content)) {
                showToast("请输入您的评论");
                return true;
            }

            if (content.length() > maxLength) {
                showToast("内容长度超过限制");
                return true;
            }

            // The progress dialog is shown just before the request, and the reply arrives on
            // mHandler.
            showProgressDialog();
            ApiRequests.addCommentOrder(mHandler, orderDetailId, grade, content);


        }

        // Reached for every other item, and also after a valid comment has been submitted.
        return super.onOptionsItemSelected(item);
    }
}
