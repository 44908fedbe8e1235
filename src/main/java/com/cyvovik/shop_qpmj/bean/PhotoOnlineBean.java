/*
 * Exposed id, name and last_pic strings, read through getters; PhotoOnlineResp carries a list of
 * these in rows.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PhotoOnlineBean implements Serializable {
	@Expose public String id;
	@Expose public String name;
	@Expose public String last_pic;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getLast_pic() {
		return last_pic;
	}
}
