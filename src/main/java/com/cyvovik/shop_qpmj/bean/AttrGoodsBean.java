/*
 * Serializable record for one goods attribute, filled by Gson from its @Expose fields and read
 * back through plain getters and setters with no conversion or validation. Every field, ids and
 * addtime included, is a String, so any numeric or date handling falls to callers.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 商品属性
 *
 */
public class AttrGoodsBean implements Serializable {

    /**
     * Kept as received text; no date parsing happens here.
     */
    @Expose
    public String addtime;
    @Expose
    public String attrid;
    @Expose
    public String attrname;
    @Expose
    public String attrvalue;
    @Expose
    public String classid;
    @Expose
    public String goodsid;
    /**
     * Unset fields stay null until Gson or a setter assigns them.
     */
    @Expose
    public String id;
    @Expose
    public String zongji;

    public String getAddtime() {
        return addtime;
    }

    public String getAttrid() {
        return attrid;
    }

    public String getAttrname() {
        return attrname;
    }

    public String getAttrvalue() {
        return attrvalue;
    }

    public String getClassid() {
        return classid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getId() {
        return id;
    }

    public String getZongji() {
        return zongji;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAttrid(String attrid) {
        this.attrid = attrid;
    }

    public void setAttrname(String attrname) {
        this.attrname = attrname;
    }

    public void setAttrvalue(String attrvalue) {
        this.attrvalue = attrvalue;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setZongji(String zongji) {
        this.zongji = zongji;
    }
}
