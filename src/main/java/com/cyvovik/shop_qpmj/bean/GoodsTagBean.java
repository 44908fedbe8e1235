/*
 * Holds one exposed name string, readable through a getter, with no setter.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class GoodsTagBean implements Serializable {
	@Expose public String name;

	public String getName() {
		return name;
	}
}
