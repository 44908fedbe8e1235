/*
 * Adds exposed msg and addtime strings to the HomeBaseBean fields; addtime is kept as text and is
 * not parsed here.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

public class PushMsgRecordBean extends HomeBaseBean {
	@Expose public String msg;
	@Expose public String addtime;

	public String getMsg() {
		return msg;
	}
	public String getAddtime() {
		return addtime;
	}
}
