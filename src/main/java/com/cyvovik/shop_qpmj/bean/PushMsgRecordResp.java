/*
 * Reply whose rows list holds PushMsgRecordBean entries beside the shared BaseResp fields.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class PushMsgRecordResp extends BaseResp {
	@Expose public List<PushMsgRecordBean> rows;

	public List<PushMsgRecordBean> getRows() {
		return rows;
	}
}
