/*
 * Describes a single product as sent by the server: identifiers, image fields, stock and sales
 * counts, three separate prices, a state with its text, and collect and comment counts. Gson fills
 * each @Expose field. The class holds only strings and primitives, so Java serialization needs
 * nothing further. Every value is taken as sent: nothing ties the prices together or checks stock
 * against sales.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GoodsBean implements Serializable {
	@Expose
	public String cid;
	@Expose
	public String id;// 商品id
	@Expose
	public String name;
	/**
	 * recordid is stored alongside id, and neither value is derived from the other.
	 */
	@Expose
	public String recordid;
	@Expose
	public String logo;// logo整件的图标
	@Expose
	public String pics;
	@Expose
	public String detail_url;// detail_url整件的路径
	@Expose
	public int num_stock;// num_stock 总共的库存
	/**
	 * price_original, price_current and price_seckill are independent doubles, and each reads 0.0
	 * when absent. The bean never looks at is_seckill, so choosing which price applies is left to
	 * the caller.
	 */
	@Expose
	public double price_original;
	@Expose
	public double price_current;
	@Expose
	public double price_seckill;
	@Expose
	public int is_seckill;
	@Expose
	public int is_save;
	@Expose
	public int num_sales;// 已售数量
	@Expose
	public String classifyid;
	@Expose
	public String merchantid;
	@Expose
	public String remark;// 说明
	/**
	 * state and state_desc arrive as a pair, and state_desc is not computed from state. If either
	 * is changed locally, the other must be updated by hand to keep them consistent.
	 */
	@Expose
	public int state;
	@Expose
	public String state_desc;
	/**
	 * num_collect and is_save are separate fields, and setting one never adjusts the other.
	 */
	@Expose
	public int num_collect;
	/**
	 * Kept as the raw string from the server; nothing in this class parses it.
	 */
	@Expose
	public String addtime;
	@Expose
	public int num_comments;
	/**
	 * num_comments_favorable is not checked against num_comments, so it may be larger when the
	 * server sends it that way.
	 */
	@Expose
	public int num_comments_favorable;// 好评

	public String getRecordid() {
		return recordid;
	}

	public void setRecordid(String recordid) {
		this.recordid = recordid;
	}

	public String getMerchantid() {
		return merchantid;
	}

	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getNum_sales() {
		return num_sales;
	}

	public void setNum_sales(int num_sales) {
		this.num_sales = num_sales;
	}

	public int getNum_comments() {
		return num_comments;
	}

	public void setNum_comments(int num_comments) {
		this.num_comments = num_comments;
	}

	public int getNum_comments_favorable() {
		return num_comments_favorable;
	}

	public void setNum_comments_favorable(int num_comments_favorable) {
		this.num_comments_favorable = num_comments_favorable;
	}

	public int getNum_stock() {
		return num_stock;
	}

	public void setNum_stock(int num_stock) {
		this.num_stock = num_stock;
	}

	public int getNum_collect() {
		return num_collect;
	}

	public void setNum_collect(int num_collect) {
		this.num_collect = num_collect;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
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

	public String getClassifyid() {
		return classifyid;
	}

	public void setClassifyid(String classifyid) {
		this.classifyid = classifyid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public String getDetail_url() {
		return detail_url;
	}

	public void setDetail_url(String detail_url) {
		this.detail_url = detail_url;
	}

	public double getPrice_original() {
		return price_original;
	}

	public void setPrice_original(double price_original) {
		this.price_original = price_original;
	}

	public double getPrice_current() {
		return price_current;
	}

	public void setPrice_current(double price_current) {
		this.price_current = price_current;
	}

	public double getPrice_seckill() {
		return price_seckill;
	}

	public void setPrice_seckill(double price_seckill) {
		this.price_seckill = price_seckill;
	}

	public int getIs_seckill() {
		return is_seckill;
	}

	public void setIs_seckill(int is_seckill) {
		this.is_seckill = is_seckill;
	}

	public int getIs_save() {
		return is_save;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getState_desc() {
		return state_desc;
	}

	public void setState_desc(String state_desc) {
		this.state_desc = state_desc;
	}

	/**
	 * Writes the same field that getIs_save reads, although the two methods sit apart in the
	 * class.
	 */
	public void setIs_save(int is_save) {
		this.is_save = is_save;
	}
}
