/*
 * Holds one spec name for a goods item, filled by Gson, plus currentSelectedValue, a slot that
 * only client code sets.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GoodsSpecNameBean implements Serializable {
	@Expose
	public String addtime;
	@Expose
	public String goodsid;
	@Expose
	public String id;
	@Expose
	public String name;
	@Expose
	public int num_order;

	public GoodsSpecValueBean currentSelectedValue;// 选中的值

	public GoodsSpecValueBean getCurrentSelectedValue() {
		return currentSelectedValue;
	}

	public void setCurrentSelectedValue(
			GoodsSpecValueBean currentSelectedValue) {
		this.currentSelectedValue = currentSelectedValue;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNum_order() {
		return num_order;
	}

	public void setNum_order(int num_order) {
		this.num_order = num_order;
	}
}
