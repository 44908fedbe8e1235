/*
 * Adds no fields to HomeBaseBean; HomeResp uses it as the element type of its homeFunctions list.
 */
package com.cyvovik.shop_qpmj.bean;

public class HomeFunction extends HomeBaseBean {
	
}
