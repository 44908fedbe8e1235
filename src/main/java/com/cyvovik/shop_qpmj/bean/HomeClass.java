/*
 * Holds one home-page section read from JSON: a type code, a column count, a name, a background
 * reference and the list of HomeMsg entries shown inside that section.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class HomeClass implements Serializable {
	@Expose public String id;
	@Expose public int type;//0 新品中心 1 活动商品  2 每周营养午餐 3 爆款优惠、清仓  4 超值套餐  5展示新品中心商品
	/**
	 * The class has an implicit no-arg constructor, so Gson runs this initializer and the value
	 * stays 3 when the JSON omits num_col.
	 */
	@Expose public int num_col=3;//展示列数 默认为3列
	@Expose public String name;//名称
	@Expose public String content;//背景图片id
	@Expose public List<HomeMsg> homeMsgs;
	
	public String getId() {
		return id;
	}
	public int getType() {
		return type;
	}
	public int getNumCol() {
		return num_col;
	}
	public String getName() {
		return name;
	}
	public String getContent() {
		return content;
	}
	public List<HomeMsg> getHomeMsgs() {
		return homeMsgs;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setNumCol(int num_col) {
		this.num_col = num_col;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setHomeMsgs(List<HomeMsg> homeMsgs) {
		this.homeMsgs = homeMsgs;
	}
	
	
}
