/*
 * Models the whole home-page reply on top of BaseResp: banner ads, function icons, news items,
 * top-level HomeMsg entries, HomeClass sections that each hold their own HomeMsg list, and a
 * CountNumBean.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class HomeResp extends BaseResp{
	@Expose public List<Ad> ads;//轮播图
	@Expose public List<HomeFunction> homeFunctions;//功能图标
	@Expose public List<NewshotspotBean> newsHotspots;//资讯
	@Expose public List<HomeMsg> homeMsgs;//apk 商品  新闻...
	/**
	 * Each section carries its own homeMsgs list, separate from the top-level homeMsgs above, so
	 * HomeMsg appears at two levels of this reply; Gson leaves any of these lists null when its
	 * key is missing.
	 */
	@Expose public List<HomeClass> homeClasses;//apk 商品  新闻...
	@Expose public CountNumBean countNum;
	
	public List<Ad> getAds() {
		return ads;
	}
	public List<HomeFunction> getHomeFunctions() {
		return homeFunctions;
	}
	public List<NewshotspotBean> getNewsHotspots() {
		return newsHotspots;
	}
	public List<HomeMsg> getHomeMsgs() {
		return homeMsgs;
	}
	public List<HomeClass> getHomeClasses() {
		return homeClasses;
	}
	public CountNumBean getCountNum() {
		return countNum;
	}
	public void setAds(List<Ad> ads) {
		this.ads = ads;
	}
	public void setHomeFunctions(List<HomeFunction> homeFunctions) {
		this.homeFunctions = homeFunctions;
	}
	public void setNewsHotspots(List<NewshotspotBean> newsHotspots) {
		this.newsHotspots = newsHotspots;
	}
	public void setHomeMsgs(List<HomeMsg> homeMsgs) {
		this.homeMsgs = homeMsgs;
	}
	public void setHomeClasses(List<HomeClass> homeClasses) {
		this.homeClasses = homeClasses;
	}
	public void setCountNum(CountNumBean countNum) {
		this.countNum = countNum;
	}
	
	
}
