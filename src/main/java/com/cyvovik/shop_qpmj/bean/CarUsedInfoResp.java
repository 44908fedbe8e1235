/*
 * BaseResp subclass adding a Gson-exposed rows list of CarUsedInfoBean; rows stays null when the
 * payload omits it.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 二手车列表
 *
 */
public class CarUsedInfoResp extends BaseResp {

    @Expose
    public List<CarUsedInfoBean> rows; // 二手车列表

    public List<CarUsedInfoBean> getRows() {
        return rows;
    }

    public void setRows(List<CarUsedInfoBean> rows) {
        this.rows = rows;
    }
}
