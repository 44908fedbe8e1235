/*
 * Exposed id, title, intro, logo and detail strings read through getters; with no setters, any
 * change goes through the public fields, and ShareZhuanqianResp carries a list of these.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ShareZhuanqianBean implements Serializable {
	@Expose public String id;
	@Expose public String title;
	@Expose public String intro;
	@Expose public String logo;
	@Expose public String detail;

	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public String getIntro() {
		return intro;
	}
	public String getLogo() {
		return logo;
	}
	public String getDetail() {
		return detail;
	}
}
