/*
 * Exposed id, int type, title, pic, content and two extra strings, read through getters;
 * PushMsgRecordBean extends it, so fields added or renamed here change that class too.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class HomeBaseBean implements Serializable {
	@Expose public String id;
	@Expose public int type;
	@Expose public String title;
	@Expose public String pic;
	@Expose public String content;
	@Expose public String arg1;
	@Expose public String arg2;

	public String getId() {
		return id;
	}
	public int getType() {
		return type;
	}
	public String getTitle() {
		return title;
	}
	public String getPic() {
		return pic;
	}
	public String getContent() {
		return content;
	}
	public String getArg1() {
		return arg1;
	}
	public String getArg2() {
		return arg2;
	}
}
