/*
 * Order-confirmation response bundling a default address, cart rows, a merchant-grouped list,
 * postage and totals, all read by Gson from @Expose fields. postage, totalPrice and totalScore are
 * primitives, so when the JSON omits them they read 0 rather than null; nothing here checks that
 * totalPrice matches the rows.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 确认订单
 *
 */
public class ConfirmOrderResp extends BaseResp {

	@Expose
	public UserAddressBean address; // 默认地址
	@Expose
	public double postage;
	/**
	 * rows and shopCartListGroupByMerchant are filled independently; no grouping is computed here.
	 */
	@Expose
	public List<ShopCartBean> rows;
	@Expose
	public List<MerchantBean> shopCartListGroupByMerchant; // 商家信息
	@Expose
	public double totalPrice; // 总价
	@Expose
	public int totalScore; // 积分数

	/**
	 * No-arg constructor leaves object fields null and numeric ones 0 until Gson or the setters
	 * fill them.
	 */
	public ConfirmOrderResp() {
	}

	public UserAddressBean getAddress() {
		return address;
	}

	public void setAddress(UserAddressBean address) {
		this.address = address;
	}

	public double getPostage() {
		return postage;
	}

	public void setPostage(double postage) {
		this.postage = postage;
	}

	public List<ShopCartBean> getRows() {
		return rows;
	}

	public void setRows(List<ShopCartBean> rows) {
		this.rows = rows;
	}

	public List<MerchantBean> getShopCartListGroupByMerchant() {
		return shopCartListGroupByMerchant;
	}

	public void setShopCartListGroupByMerchant(
			List<MerchantBean> shopCartListGroupByMerchant) {
		this.shopCartListGroupByMerchant = shopCartListGroupByMerchant;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public int getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}
}
