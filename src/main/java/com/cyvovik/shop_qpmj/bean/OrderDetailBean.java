package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

/**
 * One row of an order's detail list. Not Serializable, and field names are the JSON keys.
 */
public class OrderDetailBean {
	@Expose public String id;
	@Expose public String orderid;
	/**
	 * Setting goods_spec_price_id does not update goodsid, goods_spec_name or price; each is set
	 * on its own.
	 */
	@Expose public String goods_spec_price_id;
	@Expose public String goodsid;
	@Expose public String goods_logo;
	@Expose public int num_buy;
	@Expose public String merchantid;
	@Expose public String merchantname;
	@Expose public String remark;
	/**
	 * Kept as the raw JSON string.
	 */
	@Expose public String addtime;
	/**
	 * Separate from state_comment and state_desc; nothing here keeps the three consistent.
	 */
	@Expose public int state;
	/**
	 * A missing key reads as 0, the same as not commented yet.
	 */
	@Expose public int state_comment;//1已评价  0未评价;只有订单完成才可评价
	/**
	 * A String here, unlike the double price in OrderBean, so null-check and parse before
	 * arithmetic; new BigDecimal(price) keeps cents exact, e.g. "12.30" stays 12.30.
	 */
	@Expose public String price;
	@Expose public String name;
	@Expose public String goods_spec_name;
	@Expose public String state_desc;
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the orderid
	 */
	public String getOrderid() {
		return orderid;
	}
	/**
	 * @return the goods_spec_price_id
	 */
	public String getGoods_spec_price_id() {
		return goods_spec_price_id;
	}
	/**
	 * @return the goodsid
	 */
	public String getGoodsid() {
		return goodsid;
	}
	/**
	 * @return the goods_logo
	 */
	public String getGoods_logo() {
		return goods_logo;
	}
	/**
	 * @return the num_buy
	 */
	public int getNum_buy() {
		return num_buy;
	}
	/**
	 * @return the merchantid
	 */
	public String getMerchantid() {
		return merchantid;
	}
	/**
	 * @return the merchantname
	 */
	public String getMerchantname() {
		return merchantname;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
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
	 * @param orderid the orderid to set
	 */
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	/**
	 * @param goods_spec_price_id the goods_spec_price_id to set
	 */
	public void setGoods_spec_price_id(String goods_spec_price_id) {
		this.goods_spec_price_id = goods_spec_price_id;
	}
	/**
	 * @param goodsid the goodsid to set
	 */
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	/**
	 * @param goods_logo the goods_logo to set
	 */
	public void setGoods_logo(String goods_logo) {
		this.goods_logo = goods_logo;
	}
	/**
	 * @param num_buy the num_buy to set
	 */
	public void setNum_buy(int num_buy) {
		this.num_buy = num_buy;
	}
	/**
	 * @param merchantid the merchantid to set
	 */
	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}
	/**
	 * @param merchantname the merchantname to set
	 */
	public void setMerchantname(String merchantname) {
		this.merchantname = merchantname;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @param addtime the addtime to set
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the goods_spec_name
	 */
	public String getGoods_spec_name() {
		return goods_spec_name;
	}
	/**
	 * @param goods_spec_name the goods_spec_name to set
	 */
	public void setGoods_spec_name(String goods_spec_name) {
		this.goods_spec_name = goods_spec_name;
	}
	/**
	 * @return the state_comment
	 */
	public int getState_comment() {
		return state_comment;
	}
	/**
	 * @param state_comment the state_comment to set
	 */
	public void setState_comment(int state_comment) {
		this.state_comment = state_comment;
	}
	/**
	 * @return the state_desc
	 */
	public String getState_desc() {
		return state_desc;
	}
	/**
	 * @param state_desc the state_desc to set
	 */
	public void setState_desc(String state_desc) {
		this.state_desc = state_desc;
	}
	
	
}
