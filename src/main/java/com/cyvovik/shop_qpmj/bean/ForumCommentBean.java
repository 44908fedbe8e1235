/*
 * Exposed username, headimg and content strings with getters only; the fields stay public, so Gson
 * and callers can still assign them.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ForumCommentBean implements Serializable {
	@Expose public String username;
	@Expose public String headimg;
	@Expose public String content;

	public String getUsername() {
		return username;
	}
	public String getHeadimg() {
		return headimg;
	}
	public String getContent() {
		return content;
	}
}
