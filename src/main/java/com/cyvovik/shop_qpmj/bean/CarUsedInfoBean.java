/*
 * Serializable record for one used-car listing, filled by Gson from its @Expose fields and exposed
 * through plain getters and setters that do no conversion. Text fields are Strings, while flags,
 * counts and amounts use boxed Integer and Double, so a value absent from the JSON stays null
 * instead of becoming 0. Pictures come as six fixed slots, pic1 through pic6, rather than a list.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 二手车信息
 *
 */
public class CarUsedInfoBean implements Serializable {

    @Expose
    public String addtime;
    @Expose
    public String chexing;
    @Expose
    public String city_name;
    /**
     * cityid and city_name arrive as separate fields; nothing here keeps them consistent.
     */
    @Expose
    public String cityid;
    @Expose
    public String classify_name;
    /**
     * classifyid and classify_name are paired the same way, with no consistency check.
     */
    @Expose
    public String classifyid;
    @Expose
    public String id;
    @Expose
    public String intro;
    /**
     * Boxed Integer: null when missing, so a check like getIs_delete() == 1 throws
     * NullPointerException on unboxing unless it is null-checked first.
     */
    @Expose
    public Integer is_delete;
    /**
     * Boxed Double, null when absent; unboxing into a double needs a null check.
     */
    @Expose
    public Double licheng;
    /**
     * logo is a separate String from the six pic slots.
     */
    @Expose
    public String logo;
    /**
     * Boxed count; null rather than 0 when the JSON omits it.
     */
    @Expose
    public Integer num_order;
    @Expose
    public Double pailiang;
    @Expose
    public String phone;
    /**
     * First of six independent picture slots; any of them can be null, so code collecting pictures
     * must check each one.
     */
    @Expose
    public String pic1;
    @Expose
    public String pic2;
    @Expose
    public String pic3;
    @Expose
    public String pic4;
    @Expose
    public String pic5;
    @Expose
    public String pic6;
    /**
     * price and price_buy are separate boxed Doubles; nothing here derives one from the other.
     */
    @Expose
    public Double price;
    @Expose
    public Double price_buy;
    @Expose
    public String shangpai;
    @Expose
    public String shousun;
    /**
     * state, type and usertype are boxed Integers whose code values are not defined in this class.
     */
    @Expose
    public Integer state;
    @Expose
    public String title;
    @Expose
    public Integer type;
    /**
     * userid is a String, like every id in this class.
     */
    @Expose
    public String userid;
    @Expose
    public String username;
    @Expose
    public Integer usertype;
    @Expose
    public String zongji;

    public String getAddtime() {
        return addtime;
    }

    public String getChexing() {
        return chexing;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCityid() {
        return cityid;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getClassifyid() {
        return classifyid;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Getters return the boxed value as stored, null included.
     */
    public Integer getIs_delete() {
        return is_delete;
    }

    public Double getLicheng() {
        return licheng;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getNum_order() {
        return num_order;
    }

    public Double getPailiang() {
        return pailiang;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public String getPic6() {
        return pic6;
    }

    /**
     * Returns null when price was never set, so (double) getPrice() would throw in that case.
     */
    public Double getPrice() {
        return price;
    }

    public Double getPrice_buy() {
        return price_buy;
    }

    public String getShangpai() {
        return shangpai;
    }

    public String getShousun() {
        return shousun;
    }

    public Integer getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public Integer getUsertype() {
        return usertype;
    }

    public String getZongji() {
        return zongji;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setChexing(String chexing) {
        this.chexing = chexing;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public void setClassifyid(String classifyid) {
        this.classifyid = classifyid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_delete(Integer is_delete) {
        this.is_delete = is_delete;
    }

    public void setLicheng(Double licheng) {
        this.licheng = licheng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNum_order(Integer num_order) {
        this.num_order = num_order;
    }

    public void setPailiang(Double pailiang) {
        this.pailiang = pailiang;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public void setPic6(String pic6) {
        this.pic6 = pic6;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPrice_buy(Double price_buy) {
        this.price_buy = price_buy;
    }

    public void setShangpai(String shangpai) {
        this.shangpai = shangpai;
    }

    public void setShousun(String shousun) {
        this.shousun = shousun;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(Integer usertype) {
        this.usertype = usertype;
    }

    public void setZongji(String zongji) {
        this.zongji = zongji;
    }
}
