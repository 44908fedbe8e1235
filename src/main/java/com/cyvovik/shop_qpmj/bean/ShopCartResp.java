/*
 * Reply whose rows list holds ShopCartBean entries beside the BaseResp fields.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class ShopCartResp extends BaseResp {
	@Expose public List<ShopCartBean> rows;

	public List<ShopCartBean> getRows() {
		return rows;
	}
}
