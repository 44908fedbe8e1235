/*
 * One exposed row made of strings, a double price and int counters; only num_buy, is_check and
 * is_show_merchant have setters, so these are the values meant to change after decoding, while the
 * rest are read through getters.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ShopCartBean implements Serializable {
	@Expose public String id;
	@Expose public String goodsid;
	@Expose public String goods_logo;
	@Expose public String name;
	@Expose public String specname;
	@Expose public String merchantid;
	@Expose public String merchantname;
	@Expose public String state_desc;
	@Expose public double price;
	@Expose public int num_buy;
	@Expose public int is_check;
	@Expose public int state;
	public int is_show_merchant;

	public String getId() {
		return id;
	}
	public String getGoodsid() {
		return goodsid;
	}
	public String getGoods_logo() {
		return goods_logo;
	}
	public String getName() {
		return name;
	}
	public String getSpecname() {
		return specname;
	}
	public String getMerchantid() {
		return merchantid;
	}
	public String getMerchantname() {
		return merchantname;
	}
	public String getState_desc() {
		return state_desc;
	}
	public double getPrice() {
		return price;
	}
	public int getNum_buy() {
		return num_buy;
	}
	public void setNum_buy(int num_buy) {
		this.num_buy = num_buy;
	}
	public int getIs_check() {
		return is_check;
	}
	public void setIs_check(int is_check) {
		this.is_check = is_check;
	}
	public int getState() {
		return state;
	}
	public int getIs_show_merchant() {
		return is_show_merchant;
	}
	public void setIs_show_merchant(int is_show_merchant) {
		this.is_show_merchant = is_show_merchant;
	}
}
