/*
 * Server configuration response extending BaseResp, holding Gson-exposed String settings with
 * plain getters and setters. WelcomeActivity reads a cached instance and uses loading_pic, after
 * Base64 decoding, as its splash image URI; the other fields are carried as received, with no
 * validation here.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

/**
 * 服务器配置信息
 */
public class ConfigResp extends BaseResp {
	/**
	 * Expected Base64-encoded, since WelcomeActivity decodes it; null or empty means no splash
	 * image is requested.
	 */
	@Expose
	public String loading_pic; // 欢迎页面图片
	@Expose
	public String alipay_partner; // 商户id（支付宝用）
	@Expose
	public String alipay_seller;
	/**
	 * Key material is stored as plain String text exactly as deserialized.
	 */
	@Expose
	public String alipay_rsa_private; // 支付宝rsa私钥
	@Expose
	public String alipay_rsa_public; // 支付宝rsa公钥
	@Expose
	public String baidu_push_api_key;
	@Expose
	public String alipay_appid;

	public String getLoading_pic() {
		return loading_pic;
	}

	public void setLoading_pic(String loading_pic) {
		this.loading_pic = loading_pic;
	}

	public String getAlipay_partner() {
		return alipay_partner;
	}

	public void setAlipay_partner(String alipay_partner) {
		this.alipay_partner = alipay_partner;
	}

	public String getAlipay_seller() {
		return alipay_seller;
	}

	public void setAlipay_seller(String alipay_seller) {
		this.alipay_seller = alipay_seller;
	}

	public String getAlipay_rsa_private() {
		return alipay_rsa_private;
	}

	public void setAlipay_rsa_private(String alipay_rsa_private) {
		this.alipay_rsa_private = alipay_rsa_private;
	}

	public String getAlipay_rsa_public() {
		return alipay_rsa_public;
	}

	public void setAlipay_rsa_public(String alipay_rsa_public) {
		this.alipay_rsa_public = alipay_rsa_public;
	}

	public String getBaidu_push_api_key() {
		return baidu_push_api_key;
	}

	public void setBaidu_push_api_key(String baidu_push_api_key) {
		this.baidu_push_api_key = baidu_push_api_key;
	}

	public String getAlipay_appid() {
		return alipay_appid;
	}

	public void setAlipay_appid(String alipay_appid) {
		this.alipay_appid = alipay_appid;
	}
}
