/*
 * Reply whose rows list holds OrderBean items beside the BaseResp fields.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class OrderResp extends BaseResp {
	@Expose public List<OrderBean> rows;

	public List<OrderBean> getRows() {
		return rows;
	}
}
