/*
 * Extends HomeBaseBean with the two values a news item's "more" action uses: a page number and a
 * page address.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

public class NewshotspotBean extends HomeBaseBean {
	@Expose public String classify;//资讯点击更多  打开页面编号
	@Expose public String newshotspot_more;//资讯点击更多  打开页面地址
	
	public String getClassify() {
		return classify;
	}
	public String getNewshotspot_more() {
		return newshotspot_more;
	}
	public void setClassify(String classify) {
		this.classify = classify;
	}
	public void setNewshotspot_more(String newshotspot_more) {
		this.newshotspot_more = newshotspot_more;
	}
	
	
}
