/*
 * Adds one MerchantBean, read from the merchant key, to the BaseResp fields; it stays null when
 * that key is absent.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

public class MerchantDetailResp extends BaseResp {
	@Expose public MerchantBean merchant;

	public MerchantBean getMerchant() {
		return merchant;
	}

	public void setMerchant(MerchantBean merchant) {
		this.merchant = merchant;
	}
	
	
}
