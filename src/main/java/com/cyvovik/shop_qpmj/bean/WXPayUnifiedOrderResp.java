/*
 * Adds seven exposed strings, read through getters, to the BaseResp fields. Gson matches each
 * field to the JSON key of the same name unless its naming policy says otherwise. Because package
 * is a Java keyword, that field is named packageValue.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

public class WXPayUnifiedOrderResp extends BaseResp {
	@Expose public String appid;
	@Expose public String partnerid;
	@Expose public String prepayid;
	@Expose public String packageValue;
	@Expose public String noncestr;
	@Expose public String timestamp;
	@Expose public String sign;

	public String getAppid() {
		return appid;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public String getPrepayid() {
		return prepayid;
	}
	public String getPackageValue() {
		return packageValue;
	}
	public String getNoncestr() {
		return noncestr;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getSign() {
		return sign;
	}
}
