/*
 * HomeBaseBean subclass adding no fields or methods of its own.
 */
package com.cyvovik.shop_qpmj.bean;

public class Ad extends HomeBaseBean {

}
