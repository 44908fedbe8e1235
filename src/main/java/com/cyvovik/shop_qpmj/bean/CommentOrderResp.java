/*
 * BaseResp subclass whose rows holds CommentOrderBean reviews; null when the payload has no rows
 * field.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 商品评价列表
 *
 */
public class CommentOrderResp extends BaseResp {

    @Expose
    public List<CommentOrderBean> rows; // 评价集合

    public List<CommentOrderBean> getRows() {
        return rows;
    }

    public void setRows(List<CommentOrderBean> rows) {
        this.rows = rows;
    }
}
