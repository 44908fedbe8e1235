/*
 * BaseResp subclass adding a Gson-exposed rows list of AttrGoodsBean; rows stays null when the
 * payload omits it.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 商品属性列表
 *
 */
public class AttrGoodsResp extends BaseResp {

    @Expose
    public List<AttrGoodsBean> rows; // 属性商品集合

    public List<AttrGoodsBean> getRows() {
        return rows;
    }

    public void setRows(List<AttrGoodsBean> rows) {
        this.rows = rows;
    }
}
