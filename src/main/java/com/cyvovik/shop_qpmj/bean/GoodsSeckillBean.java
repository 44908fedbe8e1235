/*
 * Holds one seckill entry, with its start and end times as strings and its counts and price as
 * nullable boxed numbers. The two time getters turn those strings into epoch milliseconds. The
 * static initCountdownView takes those milliseconds, together with a sold count and a total, and
 * picks one of four states for a CountdownView.
 */
package com.cyvovik.shop_qpmj.bean;

import android.text.TextUtils;

import app.config.AppConstants;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import util.DateUtil;

public class GoodsSeckillBean implements Serializable {
	@Expose
	public String addtime;
	@Expose
	public String starttime;
	@Expose
	public String endtime;
	/**
	 * Boxed Integer and Double fields stay null when the JSON omits them. Unboxing such a null
	 * throws NullPointerException, for example when num_seckill_buy is passed to
	 * initCountdownView's int parameter.
	 */
	@Expose
	public Integer num_buy_limit;
	@Expose
	public String id;
	@Expose
	public String goodsid;
	@Expose
	public Double price;
	@Expose
	public String specid;
	@Expose
	public Integer num_seckill_all;
	@Expose
	public Integer num_seckill_buy;
	@Expose
	public String zongji;

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public Integer getNum_buy_limit() {
		return num_buy_limit;
	}

	public void setNum_buy_limit(Integer num_buy_limit) {
		this.num_buy_limit = num_buy_limit;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getSpecid() {
		return specid;
	}

	public void setSpecid(String specid) {
		this.specid = specid;
	}

	public Integer getNum_seckill_all() {
		return num_seckill_all;
	}

	public void setNum_seckill_all(Integer num_seckill_all) {
		this.num_seckill_all = num_seckill_all;
	}

	public Integer getNum_seckill_buy() {
		return num_seckill_buy;
	}

	public void setNum_seckill_buy(Integer num_seckill_buy) {
		this.num_seckill_buy = num_seckill_buy;
	}

	public String getZongji() {
		return zongji;
	}

	public void setZongji(String zongji) {
		this.zongji = zongji;
	}

	/**
	 * A null or empty starttime yields 0, which initCountdownView treats as a start long past.
	 * Otherwise the string is parsed with the pattern yyyy-MM-dd HH:mm:ss.
	 */
	public long getStarttimeLong() {
		return TextUtils.isEmpty(starttime) ? 0 : DateUtil.parseDate(starttime,
				"yyyy-MM-dd HH:mm:ss").getTime();
	}

	/**
	 * Uses the same parsing as the start time. A null or empty endtime yields 0, which makes
	 * initCountdownView show the entry as ended.
	 */
	public long getEndttimeLong() {
		return TextUtils.isEmpty(endtime) ? 0 : DateUtil.parseDate(endtime,
				"yyyy-MM-dd HH:mm:ss").getTime();
	}

	/**
	 * The clock here is the device time plus AppConstants.lastUpdateTime, recomputed in each
	 * branch. The checks run in order. "Ended" comes first, so an entry past its end shows zeros
	 * even if stock remains. Next, before start, it counts down to start. Then, if nowNum has
	 * reached total, it shows zeros. Otherwise it counts down to end. Example: with start 1000,
	 * end 5000, adjusted clock 3000, nowNum 2 and total 10, the result is cv.start(2000); with a
	 * clock of 500 it is cv.start(500). A null view makes the method do nothing.
	 */
	public static void initCountdownView(long start, long end, int nowNum,
			int total, CountdownView cv) {
		if (cv != null) {
			// When end equals the adjusted clock, the difference is 0 rather than negative, so the
			// entry falls through to the later branches.
			if ((end - (System.currentTimeMillis() + AppConstants.lastUpdateTime)) < 0) {// 已结束
				cv.stop();
				cv.allShowZero();
			} else if (System.currentTimeMillis() + AppConstants.lastUpdateTime < start) {// 未开始
				cv.start(start - (System.currentTimeMillis() + AppConstants.lastUpdateTime));
			} else if (nowNum >= total) {// 已开始(已售光)
				cv.stop();
				cv.allShowZero();
			} else {// 已开始（未结束）
				cv.start(end - (System.currentTimeMillis() + AppConstants.lastUpdateTime));
			}
		}
	}
}
