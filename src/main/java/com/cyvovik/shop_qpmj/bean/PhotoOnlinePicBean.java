/*
 * Exposed id and pic strings with getters; PhotoOnlinePicResp carries a list of these in rows.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PhotoOnlinePicBean implements Serializable {
	@Expose public String id;
	@Expose public String pic;

	public String getId() {
		return id;
	}
	public String getPic() {
		return pic;
	}
}
