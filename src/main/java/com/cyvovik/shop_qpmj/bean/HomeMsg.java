/*
 * Extends HomeBaseBean with an optional seckill record from JSON and a countdown view attached at
 * runtime.
 */
package com.cyvovik.shop_qpmj.bean;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.annotations.Expose;

public class HomeMsg extends HomeBaseBean {
	@Expose public GoodsSeckillBean goodsSeckill;//仅新品中心的 秒杀 版块有
	
	public CountdownView countdownView;
	
	
	public GoodsSeckillBean getGoodsSeckill() {
		return goodsSeckill;
	}
	public void setGoodsSeckill(GoodsSeckillBean goodsSeckill) {
		this.goodsSeckill = goodsSeckill;
	}
	public CountdownView getCountdownView() {
		return countdownView;
	}
	public void setCountdownView(CountdownView countdownView) {
		this.countdownView = countdownView;
	}
	
	
}
