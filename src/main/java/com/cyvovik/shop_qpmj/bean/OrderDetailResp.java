package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * order and rows are null when their keys are missing; rows is an empty list only if the JSON
 * sends [].
 */
public class OrderDetailResp extends BaseResp{
	@Expose public OrderBean order;
	@Expose public List<OrderDetailBean> rows;
	/**
	 * @return the order
	 */
	public OrderBean getOrder() {
		return order;
	}
	/**
	 * @return the rows
	 */
	public List<OrderDetailBean> getRows() {
		return rows;
	}
	/**
	 * @param order the order to set
	 */
	public void setOrder(OrderBean order) {
		this.order = order;
	}
	/**
	 * @param rows the rows to set
	 */
	public void setRows(List<OrderDetailBean> rows) {
		this.rows = rows;
	}
	
	
}
