package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Both lists stay null rather than empty when their keys are absent, so null-check before
 * iterating.
 */
public class MerchantResp extends BaseResp {
	@Expose public List<ClassifyBean> classifyList;
	@Expose public List<MerchantBean> rows;
	
	/**
	 * @return the classifyList
	 */
	public List<ClassifyBean> getClassifyList() {
		return classifyList;
	}
	/**
	 * @return the rows
	 */
	public List<MerchantBean> getRows() {
		return rows;
	}
	/**
	 * @param classifyList the classifyList to set
	 */
	public void setClassifyList(List<ClassifyBean> classifyList) {
		this.classifyList = classifyList;
	}
	/**
	 * @param rows the rows to set
	 */
	public void setRows(List<MerchantBean> rows) {
		this.rows = rows;
	}

}
