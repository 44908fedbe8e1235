/*
 * Reply whose rows list holds UserAddressBean entries beside the shared BaseResp fields.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class UserAddressResp extends BaseResp {
	@Expose public List<UserAddressBean> rows;

	public List<UserAddressBean> getRows() {
		return rows;
	}
}
