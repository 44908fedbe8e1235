/*
 * Reply whose rows list holds PhotoOnlinePicBean entries beside the shared BaseResp fields.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class PhotoOnlinePicResp extends BaseResp {
	@Expose public List<PhotoOnlinePicBean> rows;

	public List<PhotoOnlinePicBean> getRows() {
		return rows;
	}
}
