/*
 * Reply carrying one UserBean in user and one CountNumBean in countNum; each is null when missing
 * from the JSON.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

public class UserResp extends BaseResp {
	@Expose public UserBean user;
	@Expose public CountNumBean countNum;

	public UserBean getUser() {
		return user;
	}
	public CountNumBean getCountNum() {
		return countNum;
	}
}
