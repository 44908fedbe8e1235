/*
 * Common reply fields filled by Gson through @Expose; the *Resp classes here extend it and add
 * their own payload, which is a rows list or one object.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class BaseResp implements Serializable {
	@Expose public int ret;
	@Expose public String msg;
	@Expose public int total;
	@Expose public String arg1;
	@Expose public String arg3;

	public int getRet() {
		return ret;
	}
	public String getMsg() {
		return msg;
	}
	public int getTotal() {
		return total;
	}
	public String getArg1() {
		return arg1;
	}
	public String getArg3() {
		return arg3;
	}
}
