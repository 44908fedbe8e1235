/*
 * Adds one Gson-filled list of comment beans, rows, to the fields inherited from BaseResp. rows is
 * null when the reply omits it.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ForumCommentResp extends BaseResp {
	@Expose
	public List<ForumCommentBean> rows;

	public List<ForumCommentBean> getRows() {
		return rows;
	}

	public void setRows(List<ForumCommentBean> rows) {
		this.rows = rows;
	}
}
