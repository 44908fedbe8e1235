/*
 * Reply whose rows list holds UserBean entries; it is the type of ContactListFragment's friendResp
 * field.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.util.List;

public class UserFriendResp extends BaseResp {
	@Expose public List<UserBean> rows;

	public List<UserBean> getRows() {
		return rows;
	}
}
