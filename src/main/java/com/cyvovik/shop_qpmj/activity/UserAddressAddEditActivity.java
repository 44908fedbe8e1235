/*
 * Form for creating or editing one delivery address. If the intent carries an "AddressBean" with a
 * non-empty id, the form is prefilled and saving sends an update for that id; otherwise saving
 * adds a new address. Either request reports to mHandler. The city picker reads a city data file,
 * which onCreate downloads when it is missing or older than a day.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import util.Logger;

import cn.geekapp.widget.ClearEditText;

import com.cyvovik.shop_qpmj.R;
import com.lljjcoder.citypickerview.widget.CityPickerView;
import com.cyvovik.shop_qpmj.bean.UserAddressBean;

import app.listener.UserAddressAddEditHandler;
import app.listener.UserAddressAddEditUploadCallback;
import app.listener.UserAddressCityPickerListener;
import app.net.ApiRequests;
import app.net.ApiConfig;
import app.config.AppConstants;

import org.xutils.x;
import org.xutils.http.RequestParams;

import java.io.File;

/**
 * 添加地址页面
 */
public class UserAddressAddEditActivity extends BaseActivity {
	public TextView areaView;
	public ClearEditText postalCodeView;
	public UserAddressBean addressBean;
	public ClearEditText phoneView;
	public ClearEditText addressView;
	public ClearEditText mName;

	/**
	 * Both the add and the update request report to this Handler, which UserAddressAddEditHandler
	 * processes; other classes reach it through getHandler.
	 */
	public Handler mHandler = new Handler(new UserAddressAddEditHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427397);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		initViews();
		initListeners();

		// A missing extra yields null, which counts as add mode. The same null-or-empty-id test
		// decides between add and update on save.
		addressBean = (UserAddressBean) getIntent().getSerializableExtra("AddressBean");
		if (addressBean == null || TextUtils.isEmpty(addressBean.getId())) {
			toolbar.setTitle("添加地址");
		} else {
			toolbar.setTitle("修改地址");
			initData();
		}

		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);

		//加载城市数据
		String cityFilePath = AppConstants.dataDir+AppConstants.cityDataKey;

		// The city file lives at dataDir plus cityDataKey, the same path that areaClick hands to
		// CityPickerView.
		File cache = new File(cityFilePath);
		// 24*60*60*1000 is 86,400,000 ms, or one day. A file modified 25 hours ago is downloaded
		// again; one modified 2 hours ago is reused.
		if(!cache.exists() || (System.currentTimeMillis()-cache.lastModified()) > 24*60*60*1000){
			// The progress dialog opens only when a download actually starts.
			// UserAddressAddEditUploadCallback receives the result of the download.
			showProgressDialog();
			RequestParams params = new RequestParams(ApiConfig.webHost);
			params.setSaveFilePath(cityFilePath);
			x.http().get(params, new UserAddressAddEditUploadCallback(this));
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

			// Field values are read untrimmed, so a value made only of spaces passes the empty
			// checks.
			String name = mName.getText().toString();
			String phone = phoneView.getText().toString();
			String area = areaView.getText().toString();
			String address = addressView.getText().toString();
			String postalCode = postalCodeView.getText().toString();


			if(TextUtils.isEmpty(name)){
				showToast("请输入收货人姓名");
				// Returning true consumes the click and skips the request. Checks run in form
				// order, so only the first missing field is reported; the postal code is never
				// checked.
				return true;
			}

			if(TextUtils.isEmpty(phone)){
				showToast("请输入收货人手机号");
				return true;
			}

			if(TextUtils.isEmpty(area)){
				showToast("请选择区域");
				return true;
			}

			if(TextUtils.isEmpty(address)){
				showToast("请输入街道详细地址");
				return true;
			}

			if (addressBean == null || TextUtils.isEmpty(addressBean.getId())) {
				showProgressDialog();
				// A new address is sent with 0 as the last argument, while an update passes the
				// bean's current getIs_default value.
				ApiRequests.addAddress(mHandler, name, phone, postalCode, area, address, 0);
			}  else {
				showProgressDialog();
				ApiRequests.updateAddressById(mHandler, addressBean.getId(), name, phone, postalCode, area, address, addressBean.getIs_default());
			}
        }

		return super.onOptionsItemSelected(item);
	}

	public void initViews() {
		mName = (ClearEditText) findViewById(R.id.user_address_name);
		phoneView = (ClearEditText) findViewById(R.id.user_address_phone);
		areaView = (TextView) findViewById(R.id.user_address_area);
		addressView = (ClearEditText) findViewById(R.id.user_address_addr);
		postalCodeView = (ClearEditText) findViewById(R.id.user_address_postal_code);

	}
	public void initListeners() {
	}

	public final void initData() {
		mName.setText(addressBean.getName());
		phoneView.setText(addressBean.getPhone());
		areaView.setText(addressBean.getArea());
		addressView.setText(addressBean.getAddress());
		postalCodeView.setText(addressBean.getPostalcode());
	}

	/**
	 * Each tap builds a fresh CityPickerView over the cached city file, and
	 * UserAddressCityPickerListener handles the chosen area.
	 */
	public void areaClick(View view) {
		Logger.debug("area click");

		CityPickerView cityPicker = new CityPickerView(this, new File(AppConstants.dataDir+AppConstants.cityDataKey));
		cityPicker.show();

		cityPicker.setOnCityItemClickListener(new UserAddressCityPickerListener(this));
	}

	public static Handler getHandler(UserAddressAddEditActivity a) { return a.mHandler; }
}
