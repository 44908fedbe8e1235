/*
 * BaseResp subclass adding a Gson-exposed rows list of BindThirdPartyBean; rows stays null when
 * the payload omits it.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 第三方绑定列表
 *
 */
public class BindThirdPartyResp extends BaseResp {

    @Expose
    public List<BindThirdPartyBean> rows; //集合

    public List<BindThirdPartyBean> getRows() {
        return rows;
    }

    public void setRows(List<BindThirdPartyBean> rows) {
        this.rows = rows;
    }
}
