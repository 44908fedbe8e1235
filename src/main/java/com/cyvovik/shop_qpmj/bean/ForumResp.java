/*
 * Extends BaseResp with two Gson-filled lists, post rows and ads. Either list stays null, not
 * empty, when the reply leaves it out.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ForumResp extends BaseResp {
	@Expose
	public List<ForumBean> rows;
	@Expose
	public List<Ad> ads;

	public List<ForumBean> getRows() {
		return rows;
	}

	public void setRows(List<ForumBean> rows) {
		this.rows = rows;
	}

	public List<Ad> getAds() {
		return ads;
	}

	public void setAds(List<Ad> ads) {
		this.ads = ads;
	}
}
