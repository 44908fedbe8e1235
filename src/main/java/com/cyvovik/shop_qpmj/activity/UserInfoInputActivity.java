/*
 * Single-field editor for the logged-in user's profile. The "title" extra names the field: it
 * becomes the toolbar title and, by exact string match, selects which user property is prefilled
 * and, on save, written back. Saving changes the current user object and then sends the full
 * profile through ApiRequests.completeUserInfo, with the reply handled by
 * UserInfoInputResultHandler through mHandler. A user who is not logged in is sent to
 * LoginActivity instead.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;

import util.Logger;

import cn.geekapp.widget.ClearEditText;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.UserBean;

import app.listener.UserInfoInputResultHandler;
import app.net.ApiRequests;

/**
 * 用户信息修改页面
 */
public class UserInfoInputActivity extends BaseActivity {
	
	public ClearEditText inputView;

    public String mTitle;

    public Handler mHandler = new Handler(new UserInfoInputResultHandler(this));
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427399);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	
		// The extra must be present, because the equals checks below dereference mTitle whenever
		// the user is logged in.
		mTitle = getIntent().getStringExtra("title");
        toolbar.setTitle(mTitle);
		
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);

		initViews();
		initListeners();

        if (MainApplication.isLoggedIn()) {
            UserBean user = MainApplication.getCurrentUser();
            // Only the nickname gets a hint, and only QQ and age get numeric input. A title that
            // matches no branch leaves the field empty.
            if (mTitle.equals("昵称")) {
                inputView.setHint("2-20位汉字");
                inputView.setText(user.getUsername());
            } else if (mTitle.equals("QQ")) {
                inputView.setText(user.getQq());
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (mTitle.equals("真实姓名")) {
                inputView.setText(user.getTruename());
            } else if (mTitle.equals("年龄")) {
                inputView.setText(user.getAge()+"");
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (mTitle.equals("职业")) {
                inputView.setText(user.getJob());
            }
        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131492875, menu);
		return true;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
			Logger.debug("save menu click");
            if (MainApplication.isLoggedIn()) {
                UserBean user = MainApplication.getCurrentUser();
                // An unmatched title changes nothing, yet updateUser still sends the full profile.
                if (mTitle.equals("昵称")) {
                    user.setUsername(inputView.getText().toString());
                } else if (mTitle.equals("QQ")) {
                    user.setQq(inputView.getText().toString());
                } else if (mTitle.equals("真实姓名")) {
                    user.setTruename(inputView.getText().toString());
                } else if (mTitle.equals("年龄")) {
                    String str = inputView.getText().toString();
                    // Age must be one to three digits. "25" is saved, while "", "1000" or "2a"
                    // returns without changing the user or sending a request, and without showing
                    // any message.
                    if (str != null && str.matches("[0-9]{1,3}")) {
                        user.setAge(Integer.parseInt(str));
                    } else {
                        return super.onOptionsItemSelected(item);
                    }
                } else if (mTitle.equals("职业")) {
                    user.setJob(inputView.getText().toString());
                }
                // updateUser reads getCurrentUser again, so it relies on the setters above having
                // changed that same object.
                updateUser();
            } else {
                // When the user is logged out, no field changes and LoginActivity opens instead.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        }

		return super.onOptionsItemSelected(item);
	}

	public void initViews() {
		inputView = (ClearEditText) findViewById(R.id.user_input);
	}
	
	public void initListeners() {
	}
	
	/**
	 * Shows a progress dialog and sends every profile field; the result goes to mHandler.
	 */
	public final void updateUser() {
		showProgressDialog();
		UserBean user = MainApplication.getCurrentUser();
		ApiRequests.completeUserInfo(mHandler, user.getUsername(),user.getQq(),user.getTruename(),user.getHeadimg(),user.getIntro(),user.getSex(), user.getAge(),user.getJob());
	}
}
