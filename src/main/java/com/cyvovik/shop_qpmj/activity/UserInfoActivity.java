/*
 * Profile screen showing the current user's fields and avatar, with rows that open editors for
 * single fields. onCreate wires the views and listeners and requests fresh user info into
 * mHandler. onResume repaints from MainApplication's current user whenever someone is logged in,
 * so edits made in UserInfoInputActivity show on return. Four Handlers, each wrapping a different
 * callback class, receive network results. fillUserInfo also stores the avatar URL and a chat
 * nickname in the "easechat" preferences.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import util.Logger;

import cn.geekapp.widget.CircularImage;

import com.cyvovik.shop_qpmj.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.UserBean;
import com.cyvovik.shop_qpmj.bean.UserResp;
import com.sunny.thousand.selectavatar.AvatarImageView;

import app.ui.dialog.DialogUtils;
import app.listener.LogoutConfirmClickListener;
import app.listener.UserLogoutResultHandler;
import app.listener.SexSelectListener;
import app.listener.UserInfoRefreshHandler;
import app.listener.UserInfoAvatarHandler;
import app.listener.AvatarUploadHandler;
import app.listener.AvatarSaveCallback;
import app.net.ApiRequests;
import app.helper.PhoneMasker;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {
	public TextView usernameView;
	public TextView qqView;
	public TextView truenameView;
	public TextView sexView;
	public TextView ageView;
	public TextView jobView;
	public TextView scoreView;
	public CircularImage avatarView;
	public AvatarImageView avatarPicker;

	public UserResp userResp;

	/**
	 * mHandler receives the result of getUserInfo and saveHandler receives the result of
	 * updateUser. userHandler and uploadHandler are reached only through the accessors below.
	 */
	public Handler mHandler = new Handler(new UserInfoRefreshHandler(this));
	public Handler saveHandler = new Handler(new UserInfoAvatarHandler(this));
	public Handler userHandler = new Handler(new AvatarUploadHandler(this));
	public Handler uploadHandler = new Handler(new UserLogoutResultHandler(this));
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427398);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);

		initViews();
		initListeners();

		loadUser();
	}

	public void initViews() {
		avatarView = (CircularImage) findViewById(R.id.sim_userhead);
        avatarPicker = (AvatarImageView) findViewById(R.id.asiv_test);
		usernameView = (TextView) findViewById(R.id.msg_user_username);
		qqView = (TextView) findViewById(R.id.msg_user_qq);
		truenameView = (TextView) findViewById(R.id.msg_user_truename);
		sexView = (TextView) findViewById(R.id.msg_user_sex);
		ageView = (TextView) findViewById(R.id.msg_user_age);
		jobView = (TextView) findViewById(R.id.msg_user_job);
		scoreView = (TextView) findViewById(R.id.msg_user_score);
	}
	public void initListeners() {
        // AvatarSaveCallback receives the cropped avatar. The logout button is looked up inline
        // because no field keeps it.
        avatarPicker.setAfterCropListener(new AvatarSaveCallback(this));
        findViewById(R.id.btn_logout).setOnClickListener(new LogoutConfirmClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (avatarPicker != null) {
            // Forwards every activity result to the avatar picker so its pick and crop steps can
            // complete.
            avatarPicker.onActivityResult(requestCode, resultCode, data);
        }
	}

	@Override
	public void onResume() {
		super.onResume();
        // Runs after onCreate and on every return to this screen. When no one is logged in,
        // nothing is repainted and the earlier values stay.
        if (MainApplication.isLoggedIn()) {
            UserBean user = MainApplication.getCurrentUser();
            fillUserInfo(user);
        }
	}
	
	public void addressClick(View view) {
		Logger.debug("addressClick");
		
		// The address list is started without a result and without the "IsSelAddress" extra, so
		// its select mode is false.
		Intent intent = new Intent(this, UserAddressActivity.class);
		startActivity(intent);
	}
	
	public void ageClick(View view) {
		Logger.debug("ageClick");

        Intent intent = new Intent(this, UserInfoInputActivity.class);
        // The title extra doubles as the field selector. UserInfoInputActivity compares it against
        // these exact strings, so the two sets of strings must match.
        intent.putExtra("title", "年龄");
        startActivity(intent);
	}
	
	public void bindThirdPartyClick(View view) {
		Logger.debug("bindThirdPartyClick");

        Intent intent = new Intent(this, BindThirdPartyActivity.class);
        intent.putExtra("title", "账户绑定");
        startActivity(intent);
	}
	
	public void headimgClick(View view) {
		Logger.debug("headimgClick");

        // Hands the tap to the AvatarImageView, which runs its own selection flow; the outcome
        // comes back through onActivityResult.
        avatarPicker.performClick();
	}
	
	public void jobClick(View view) {
		Logger.debug("jobClick");

        Intent intent = new Intent(this, UserInfoInputActivity.class);
        intent.putExtra("title", "职业");
        startActivity(intent);
	}
	
	public void modifyPwdClick(View view) {
		Logger.debug("modifyPwdClick");

        Intent intent = new Intent(this, ChangePwdActivity.class);
        startActivity(intent);
	}
	
	public void qqClick(View view) {
		Logger.debug("qqClick");

        Intent intent = new Intent(this, UserInfoInputActivity.class);
        intent.putExtra("title", "QQ");
        startActivity(intent);
	}
	
	public void sexClick(View view) {
		Logger.debug("sexClick");

        // The same array goes to both the dialog and the listener, so a chosen index maps to the
        // text that was shown.
        String[] segsItems = new String[]{"男","女"};
        DialogUtils.showListDialog(this, "性别", true, segsItems, new SexSelectListener(this, segsItems));
	}
	
	public void truenameClick(View view) {
		Logger.debug("truenameClick");

        Intent intent = new Intent(this, UserInfoInputActivity.class);
        intent.putExtra("title", "真实姓名");
        startActivity(intent);
	}
	
	public void usernameClick(View view) {
		Logger.debug("usernameClick");
        
        Intent intent = new Intent(this, UserInfoInputActivity.class);
        intent.putExtra("title", "昵称");
        startActivity(intent);
	}

	public final void loadUser() {
		showProgressDialog();
		ApiRequests.getUserInfo(mHandler);
	}

	public final void updateUser() {
		showProgressDialog();
		// Sends every profile field of the current user, not only the changed one; the reply goes
		// to saveHandler.
		UserBean user = MainApplication.getCurrentUser();
		ApiRequests.completeUserInfo(saveHandler, user.getUsername(),user.getQq(),user.getTruename(),user.getHeadimg(),user.getIntro(),user.getSex(), user.getAge(),user.getJob());
	}

	public final void fillUserInfo(UserBean user) {
		if (user != null) {
            String imgUrl = user.getHeadimg();
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.toLowerCase().startsWith("http")) {
                ImageLoader.getInstance().displayImage(user.getHeadimg(), avatarView, MainApplication.getInstance().getAvatarOptions());
            }

            usernameView.setText(user.getUsername());
            qqView.setText(user.getQq());
            truenameView.setText(user.getTruename());
            sexView.setText(user.getSex());
            // Appending "" turns the number into a String. Passing an int directly would call
            // TextView.setText(int), which treats its argument as a resource id.
            ageView.setText(user.getAge() + "");
            jobView.setText(user.getJob());
            scoreView.setText(user.getScore() + "");

            // Without a user name, the masked phone number is used as the chat nickname
            String easeChatNick = user.getUsername();
            if (TextUtils.isEmpty(easeChatNick)) {
                easeChatNick = PhoneMasker.maskPhone(user.getPhone());
            }
            SharedPreferences perfs = MainApplication.getInstance().getSharedPreferences("easechat", Context.MODE_MULTI_PROCESS);
            // commit writes synchronously, so both values are stored before fillUserInfo returns.
            perfs.edit().putString("headimg", user.getHeadimg()).putString("nick", easeChatNick).commit();
        }
	}

	/**
	 * These static accessors give listener classes in other packages access to the views, handlers
	 * and userResp, and to the save and repaint steps.
	 */
	public static CircularImage getAvatarView(UserInfoActivity a) { return a.avatarView; }
	public static TextView getSexView(UserInfoActivity a) { return a.sexView; }
	public static Handler getUploadHandler(UserInfoActivity a) { return a.uploadHandler; }
	public static Handler getUserHandler(UserInfoActivity a) { return a.userHandler; }
	public static UserResp getUserResp(UserInfoActivity a) { return a.userResp; }
	public static void setUserResp(UserInfoActivity a, UserResp resp) { a.userResp = resp; }
	public static void saveUser(UserInfoActivity a) { a.updateUser(); }
	public static void updateViews(UserInfoActivity a, UserBean user) { a.fillUserInfo(user); }
}
