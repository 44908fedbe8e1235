/*
 * Reply whose rows list holds GoodsBean items beside the BaseResp ret, msg and total.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class GoodsResp extends BaseResp {
	@Expose public List<GoodsBean> rows;

	public List<GoodsBean> getRows() {
		return rows;
	}
}
