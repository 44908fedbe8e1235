package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GoodsSpecPriceBean implements Serializable{
	@Expose public String id;
	@Expose public String code_num;
	@Expose public String barcode;
	@Expose public String goodsid;
	@Expose public String goodsname;
	/**
	 * The three prices are doubles, so sums drift by rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; round to cents before display or comparison.
	 */
	@Expose public double price_original;//原价
	/**
	 * A missing key leaves 0.0 here, which reads the same as a price of zero.
	 */
	@Expose public double price_seckill;//秒杀价
	@Expose public double price_current;//当前售价
	@Expose public int num_sales;
	/**
	 * A missing key also gives 0, so zero alone does not tell sold out from not sent.
	 */
	@Expose public int num_stock;//剩余库存
	@Expose public int num_order;
	/**
	 * Any of the three specname and specvalueid slots stays null when the JSON omits it; check
	 * each before building a label.
	 */
	@Expose public String specname_first;
	@Expose public String specname_second;
	@Expose public String specname_third;
	@Expose public String specvalueid_first;
	@Expose public String specvalueid_second;
	@Expose public String specvalueid_third;
	@Expose public int num_comments;
	@Expose public int num_comments_favorable;//好评数
	@Expose public int num_collect;
	/**
	 * Kept as the raw string from the JSON; parse it before any time arithmetic.
	 */
	@Expose public String addtime;
	@Expose public String goodssplicename;//拼装商品名称
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the barcode
	 */
	public String getBarcode() {
		return barcode;
	}
	/**
	 * @return the goodsid
	 */
	public String getGoodsid() {
		return goodsid;
	}
	/**
	 * @return the goodsname
	 */
	public String getGoodsname() {
		return goodsname;
	}
	/**
	 * @return the price_original
	 */
	public double getPrice_original() {
		return price_original;
	}
	/**
	 * @return the price_current
	 */
	public double getPrice_current() {
		return price_current;
	}
	/**
	 * @return the num_sales
	 */
	public int getNum_sales() {
		return num_sales;
	}
	/**
	 * @return the num_stock
	 */
	public int getNum_stock() {
		return num_stock;
	}
	/**
	 * @return the num_order
	 */
	public int getNum_order() {
		return num_order;
	}
	/**
	 * @return the specname_first
	 */
	public String getSpecname_first() {
		return specname_first;
	}
	/**
	 * @return the specname_second
	 */
	public String getSpecname_second() {
		return specname_second;
	}
	/**
	 * @return the specname_third
	 */
	public String getSpecname_third() {
		return specname_third;
	}
	/**
	 * @return the specvalueid_first
	 */
	public String getSpecvalueid_first() {
		return specvalueid_first;
	}
	/**
	 * @return the specvalueid_second
	 */
	public String getSpecvalueid_second() {
		return specvalueid_second;
	}
	/**
	 * @return the specvalueid_third
	 */
	public String getSpecvalueid_third() {
		return specvalueid_third;
	}
	/**
	 * @return the num_comments
	 */
	public int getNum_comments() {
		return num_comments;
	}
	/**
	 * @return the num_comments_favorable
	 */
	public int getNum_comments_favorable() {
		return num_comments_favorable;
	}
	/**
	 * @return the num_collect
	 */
	public int getNum_collect() {
		return num_collect;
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
	 * @param barcode the barcode to set
	 */
	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
	/**
	 * @param goodsid the goodsid to set
	 */
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	/**
	 * @param goodsname the goodsname to set
	 */
	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}
	/**
	 * @param price_original the price_original to set
	 */
	public void setPrice_original(double price_original) {
		this.price_original = price_original;
	}
	/**
	 * @param price_current the price_current to set
	 */
	public void setPrice_current(double price_current) {
		this.price_current = price_current;
	}
	/**
	 * @param num_sales the num_sales to set
	 */
	public void setNum_sales(int num_sales) {
		this.num_sales = num_sales;
	}
	/**
	 * @param num_stock the num_stock to set
	 */
	public void setNum_stock(int num_stock) {
		this.num_stock = num_stock;
	}
	/**
	 * @param num_order the num_order to set
	 */
	public void setNum_order(int num_order) {
		this.num_order = num_order;
	}
	/**
	 * @param specname_first the specname_first to set
	 */
	public void setSpecname_first(String specname_first) {
		this.specname_first = specname_first;
	}
	/**
	 * @param specname_second the specname_second to set
	 */
	public void setSpecname_second(String specname_second) {
		this.specname_second = specname_second;
	}
	/**
	 * @param specname_third the specname_third to set
	 */
	public void setSpecname_third(String specname_third) {
		this.specname_third = specname_third;
	}
	/**
	 * @param specvalueid_first the specvalueid_first to set
	 */
	public void setSpecvalueid_first(String specvalueid_first) {
		this.specvalueid_first = specvalueid_first;
	}
	/**
	 * @param specvalueid_second the specvalueid_second to set
	 */
	public void setSpecvalueid_second(String specvalueid_second) {
		this.specvalueid_second = specvalueid_second;
	}
	/**
	 * @param specvalueid_third the specvalueid_third to set
	 */
	public void setSpecvalueid_third(String specvalueid_third) {
		this.specvalueid_third = specvalueid_third;
	}
	/**
	 * @param num_comments the num_comments to set
	 */
	public void setNum_comments(int num_comments) {
		this.num_comments = num_comments;
	}
	/**
	 * @param num_comments_favorable the num_comments_favorable to set
	 */
	public void setNum_comments_favorable(int num_comments_favorable) {
		this.num_comments_favorable = num_comments_favorable;
	}
	/**
	 * @param num_collect the num_collect to set
	 */
	public void setNum_collect(int num_collect) {
		this.num_collect = num_collect;
	}
	/**
	 * @param addtime the addtime to set
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	/**
	 * @return the code_num
	 */
	public String getCode_num() {
		return code_num;
	}
	/**
	 * @param code_num the code_num to set
	 */
	public void setCode_num(String code_num) {
		this.code_num = code_num;
	}
	/**
	 * @return the price_seckill
	 */
	public double getPrice_seckill() {
		return price_seckill;
	}
	/**
	 * @param price_seckill the price_seckill to set
	 */
	public void setPrice_seckill(double price_seckill) {
		this.price_seckill = price_seckill;
	}
	/**
	 * @return the goodssplicename
	 */
	public String getGoodssplicename() {
		return goodssplicename;
	}
	/**
	 * @param goodssplicename the goodssplicename to set
	 */
	public void setGoodssplicename(String goodssplicename) {
		this.goodssplicename = goodssplicename;
	}
	
	
}
