/*
 * BaseResp subclass whose rows holds top-level ClassifyBean categories, each possibly carrying its
 * own nested rows.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 商品分类列表
 *
 */
public class ClassifyResp extends BaseResp {

    @Expose
    public List<ClassifyBean> rows; //集合

    public List<ClassifyBean> getRows() {
        return rows;
    }

    public void setRows(List<ClassifyBean> rows) {
        this.rows = rows;
    }

}
