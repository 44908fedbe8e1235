/*
 * Serializable record for one order review, filled by Gson from its @Expose fields and read
 * through plain getters and setters. Every field, grade and the ids included, is a String, so
 * rating arithmetic requires parsing by the caller.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 订单评价数据
 *
 */
public class CommentOrderBean implements Serializable {
    @Expose
    public String addtime;
    @Expose
    public String content;
    @Expose
    public String goodsid;
    /**
     * grade is text; parse it before comparing or averaging, e.g. "4" must become 4.
     */
    @Expose
    public String grade;
    /**
     * Kept as received; nothing here resolves it into an image.
     */
    @Expose
    public String headimg;
    @Expose
    public String id;
    @Expose
    public String merchantid; // 商家id
    @Expose
    public String orderid;
    @Expose
    public String phone;
    @Expose
    public String userid;
    @Expose
    public String username;
    /**
     * Explicit no-arg constructor leaves every field null; Gson can build instances through it
     * before filling the exposed fields.
     */
    public CommentOrderBean() {
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
