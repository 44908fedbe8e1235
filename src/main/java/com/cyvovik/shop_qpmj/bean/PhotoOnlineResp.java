/*
 * Reply whose rows list holds PhotoOnlineBean entries beside the shared BaseResp fields.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class PhotoOnlineResp extends BaseResp {
	@Expose public List<PhotoOnlineBean> rows;

	public List<PhotoOnlineBean> getRows() {
		return rows;
	}
}
