/*
 * Reply carrying one OrderBean in order rather than a rows list.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

public class SubmitOrderResp extends BaseResp {
	@Expose public OrderBean order;

	public OrderBean getOrder() {
		return order;
	}
}
