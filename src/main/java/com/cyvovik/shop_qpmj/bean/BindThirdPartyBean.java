/*
 * Four exposed string fields with no accessors, so callers read and set the public fields
 * directly.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class BindThirdPartyBean implements Serializable {
	@Expose public String thirdParty;
	@Expose public String uid;
	@Expose public String name;
	@Expose public String iconurl;

}
