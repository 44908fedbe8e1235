/*
 * Shows whether Sina, QQ and WeChat accounts are bound to the user, and lets each row be bound or
 * unbound. onCreate shows the loading dialog and calls loadBindInfo; the reply handler stores
 * bindResp, and refresh recomputes the three flags and status texts from it. Tapping a bound row
 * opens a confirm dialog whose OK listener unbinds through unbindThirdParty and unbindHandler.
 * Tapping an unbound row authorises with the platform through the social SDK, which needs
 * onActivityResult forwarded to it.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.BindThirdPartyBean;
import com.cyvovik.shop_qpmj.bean.BindThirdPartyResp;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.listener.BindThirdPartyAuthListener;
import app.listener.BindThirdPartyCancelClickListener;
import app.listener.BindThirdPartyNoOpClickListener;
import app.listener.BindThirdPartyNoOpListener;
import app.listener.BindThirdPartyQqClickListener;
import app.listener.BindThirdPartyResponseHandler;
import app.listener.BindThirdPartyResultHandler;
import app.listener.BindThirdPartyStatusHandler;
import app.listener.BindThirdPartyWeixinClickListener;
import app.listener.SinaBindClickListener;
import app.net.ApiRequests;
import app.ui.dialog.DialogUtils;

/**
 * 账户绑定: shows which of Sina/QQ/WeChat is bound; a bound row asks to unbind, an unbound row
 * authorises with the platform and binds.
 */
public class BindThirdPartyActivity extends BaseActivity {

	/**
	 * Holds the last reply of the bind-info query. It is null until the reply arrives, and refresh
	 * treats null as nothing bound.
	 */
	public BindThirdPartyResp bindResp;

	public TextView sinaStatus;
	public TextView qqStatus;
	public TextView weixinStatus;
	/**
	 * Set only by refresh. Each row's click reads its flag to choose between asking to unbind and
	 * starting a bind.
	 */
	public boolean sinaBound = false;
	public boolean qqBound = false;
	public boolean weixinBound = false;

	// bindThirdParty reply
	public Handler bindHandler = new Handler(new BindThirdPartyResultHandler(this));
	// unbindThirdParty reply
	public Handler unbindHandler = new Handler(new BindThirdPartyStatusHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_third_party);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// An optional "title" extra replaces the toolbar title; without it the layout's title
		// stays.
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			toolbar.setTitle(title);
		}
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		sinaStatus = (TextView) findViewById(R.id.tv_sina);
		qqStatus = (TextView) findViewById(R.id.tv_qq);
		weixinStatus = (TextView) findViewById(R.id.tv_weixin);
		findViewById(R.id.layout_sina).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (sinaBound) {
					confirmUnbind(new SinaBindClickListener(BindThirdPartyActivity.this), new BindThirdPartyNoOpListener(BindThirdPartyActivity.this));
				} else {
					bind(SHARE_MEDIA.SINA);
				}
			}
		});
		findViewById(R.id.layout_qq).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (qqBound) {
					confirmUnbind(new BindThirdPartyQqClickListener(BindThirdPartyActivity.this), new BindThirdPartyCancelClickListener(BindThirdPartyActivity.this));
				} else {
					bind(SHARE_MEDIA.QQ);
				}
			}
		});
		findViewById(R.id.layout_weixin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (weixinBound) {
					confirmUnbind(new BindThirdPartyWeixinClickListener(BindThirdPartyActivity.this), new BindThirdPartyNoOpClickListener(BindThirdPartyActivity.this));
				} else {
					bind(SHARE_MEDIA.WEIXIN);
				}
			}
		});
		showProgressDialog();
		loadBindInfo();
	}

	/**
	 * Asks the SDK for the user's info on the chosen platform. BindThirdPartyAuthListener receives
	 * the outcome asynchronously.
	 */
	public final void bind(SHARE_MEDIA media) {
		UMShareAPI.get(this).getPlatformInfo(this, media, new BindThirdPartyAuthListener(this));
	}

	/**
	 * The caller supplies both buttons' listeners, so each platform row decides what OK and cancel
	 * do.
	 */
	public final void confirmUnbind(View.OnClickListener ok, View.OnClickListener cancel) {
		DialogUtils.showDialogWithTexts(this, getString(R.string.dialog_title), "确定解除绑定吗？",
				getString(R.string.ok), ok, getString(R.string.cancel), cancel);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This is how the SDK receives the platform's login result, which it then reports to the
		// auth listener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	public Handler getBindHandler() {
		return bindHandler;
	}

	public void loadBindInfo() {
		ApiRequests.getBindThirdParty(new Handler(new BindThirdPartyResponseHandler(this)));
	}

	/** Shows bound/unbound per platform from bindResp's rows (platform names compared case-insensitively). */
	public static void refresh(BindThirdPartyActivity activity) {
		// The flags are reset first so that a platform missing from the new reply shows as
		// unbound. For example, rows "QQ" and "sina" set qq and sina to true and leave weixin
		// false. Rows with any other name are ignored.
		activity.sinaBound = false;
		activity.qqBound = false;
		activity.weixinBound = false;
		if (activity.bindResp != null && activity.bindResp.getRows() != null) {
			for (BindThirdPartyBean bean : activity.bindResp.getRows()) {
				if ("sina".equalsIgnoreCase(bean.thirdParty)) {
					activity.sinaBound = true;
				} else if ("qq".equalsIgnoreCase(bean.thirdParty)) {
					activity.qqBound = true;
				} else if ("weixin".equalsIgnoreCase(bean.thirdParty)) {
					activity.weixinBound = true;
				}
			}
		}
		activity.sinaStatus.setText(activity.sinaBound ? "已绑定" : "未绑定");
		activity.qqStatus.setText(activity.qqBound ? "已绑定" : "未绑定");
		activity.weixinStatus.setText(activity.weixinBound ? "已绑定" : "未绑定");
	}

	/**
	 * Shows the loading dialog, then sends thirdParty as given; the reply arrives on
	 * unbindHandler.
	 */
	public static void unbindThirdParty(BindThirdPartyActivity activity, String thirdParty) {
		activity.showProgressDialog();
		ApiRequests.unbindThirdParty(activity.unbindHandler, thirdParty);
	}
}
