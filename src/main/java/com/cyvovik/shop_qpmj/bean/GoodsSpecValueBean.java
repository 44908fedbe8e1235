package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One spec value of a goods item. Field names are the JSON keys, so keep them matching what the
 * server sends.
 */
public class GoodsSpecValueBean implements Serializable {
	@Expose public String id;
	@Expose public String specnameid;
	@Expose public String name;
	@Expose public String goodsid;
	/**
	 * A missing key reads as 0, so unsent entries sort together at the front of an ascending
	 * order.
	 */
	@Expose public int num_order;
	@Expose public String addtime;
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the specnameid
	 */
	public String getSpecnameid() {
		return specnameid;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the goodsid
	 */
	public String getGoodsid() {
		return goodsid;
	}
	/**
	 * @return the num_order
	 */
	public int getNum_order() {
		return num_order;
	}
	/**
	 * @return the addtime
	 */
	public String getAddtime() {
		return addtime;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param specnameid the specnameid to set
	 */
	public void setSpecnameid(String specnameid) {
		this.specnameid = specnameid;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param goodsid the goodsid to set
	 */
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	/**
	 * @param num_order the num_order to set
	 */
	public void setNum_order(int num_order) {
		this.num_order = num_order;
	}
	/**
	 * @param addtime the addtime to set
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	
}
