/*
 * Reply whose rows list holds ShareZhuanqianBean entries beside the shared BaseResp fields.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class ShareZhuanqianResp extends BaseResp {
	@Expose public List<ShareZhuanqianBean> rows;

	public List<ShareZhuanqianBean> getRows() {
		return rows;
	}
}
