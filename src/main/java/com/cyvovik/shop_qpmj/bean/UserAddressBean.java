/*
 * Exposed address record of six strings and the int is_default, read through getters only; being
 * Serializable, a whole instance can be put into an Intent or Bundle extra.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class UserAddressBean implements Serializable {
	@Expose public String id;
	@Expose public String name;
	@Expose public String phone;
	@Expose public String postalcode;
	@Expose public String area;
	@Expose public String address;
	@Expose public int is_default;

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getPostalcode() {
		return postalcode;
	}
	public String getArea() {
		return area;
	}
	public String getAddress() {
		return address;
	}
	public int getIs_default() {
		return is_default;
	}
}
