package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Merchant as parsed from the JSON; field names are the keys, so a rename changes what is read.
 * Java serialization also writes every ShopCartBean in shopCartList, so that class must be
 * serializable too.
 */
public class MerchantBean implements Serializable{
	@Expose public String id;
	@Expose public String cid;
	@Expose public String addtime;
	/**
	 * A string, so compare it with equals, not ==.
	 */
	@Expose public String state;
	@Expose public String userid;
	@Expose public String name;
	/**
	 * Any of the four phone fields may be null when its key is absent; check each before dialing
	 * or display.
	 */
	@Expose public String tel;
	@Expose public String tel_two;
	@Expose public String tel_three;
	@Expose public String tel_four;
	@Expose public String logo;
	@Expose public String pic;
	/**
	 * totalPrice and postage are doubles, so a cart sum checked against totalPrice can miss by
	 * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, not 0.3; round to cents before
	 * comparing.
	 */
	@Expose public double totalPrice;//起送价
	/**
	 * A missing key reads as 0, the same as a zero amount.
	 */
	@Expose public int totalScore;//积分额
	@Expose public double postage;//邮费
	/**
	 * isvip, issave, is_bang and is_friend are ints, not booleans, so compare against the exact
	 * value; a missing key reads as 0.
	 */
	@Expose public int isvip;
	@Expose public String cityid;
	@Expose public String city_name;
	@Expose public String provinceid;
	@Expose public String province_name;
	/**
	 * Kept as the string sent; parse before any arithmetic.
	 */
	@Expose public String baozhengjinStr;
	@Expose public int issave;
	@Expose public int is_bang;
	@Expose public int is_friend;
	@Expose public String main_business;
	@Expose public String detail_url;
	
	
	/**
	 * Null when the key is absent. The setter stores and the getter returns the same list object,
	 * not a copy, so changes through either reference show in this bean.
	 */
	@Expose public List<ShopCartBean> shopCartList;
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the cid
	 */
	public String getCid() {
		return cid;
	}
	/**
	 * @return the addtime
	 */
	public String getAddtime() {
		return addtime;
	}
	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}
	/**
	 * @return the userid
	 */
	public String getUserid() {
		return userid;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the tel
	 */
	public String getTel() {
		return tel;
	}
	/**
	 * @return the tel_two
	 */
	public String getTel_two() {
		return tel_two;
	}
	/**
	 * @return the tel_three
	 */
	public String getTel_three() {
		return tel_three;
	}
	/**
	 * @return the tel_four
	 */
	public String getTel_four() {
		return tel_four;
	}
	/**
	 * @return the logo
	 */
	public String getLogo() {
		return logo;
	}
	/**
	 * @return the pic
	 */
	public String getPic() {
		return pic;
	}
	/**
	 * @return the totalPrice
	 */
	public double getTotalPrice() {
		return totalPrice;
	}
	/**
	 * @return the totalScore
	 */
	public int getTotalScore() {
		return totalScore;
	}
	/**
	 * @return the postage
	 */
	public double getPostage() {
		return postage;
	}
	/**
	 * @return the isvip
	 */
	public int getIsvip() {
		return isvip;
	}
	/**
	 * @return the cityid
	 */
	public String getCityid() {
		return cityid;
	}
	/**
	 * @return the city_name
	 */
	public String getCity_name() {
		return city_name;
	}
	/**
	 * @return the provinceid
	 */
	public String getProvinceid() {
		return provinceid;
	}
	/**
	 * @return the province_name
	 */
	public String getProvince_name() {
		return province_name;
	}
	/**
	 * @return the baozhengjinStr
	 */
	public String getBaozhengjinStr() {
		return baozhengjinStr;
	}
	/**
	 * @return the issave
	 */
	public int getIssave() {
		return issave;
	}
	/**
	 * @return the is_bang
	 */
	public int getIs_bang() {
		return is_bang;
	}
	/**
	 * @return the is_friend
	 */
	public int getIs_friend() {
		return is_friend;
	}
	/**
	 * @return the main_business
	 */
	public String getMain_business() {
		return main_business;
	}
	/**
	 * @return the detail_url
	 */
	public String getDetail_url() {
		return detail_url;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param cid the cid to set
	 */
	public void setCid(String cid) {
		this.cid = cid;
	}
	/**
	 * @param addtime the addtime to set
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param tel the tel to set
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}
	/**
	 * @param tel_two the tel_two to set
	 */
	public void setTel_two(String tel_two) {
		this.tel_two = tel_two;
	}
	/**
	 * @param tel_three the tel_three to set
	 */
	public void setTel_three(String tel_three) {
		this.tel_three = tel_three;
	}
	/**
	 * @param tel_four the tel_four to set
	 */
	public void setTel_four(String tel_four) {
		this.tel_four = tel_four;
	}
	/**
	 * @param logo the logo to set
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * @param pic the pic to set
	 */
	public void setPic(String pic) {
		this.pic = pic;
	}
	/**
	 * @param totalPrice the totalPrice to set
	 */
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	/**
	 * @param totalScore the totalScore to set
	 */
	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}
	/**
	 * @param postage the postage to set
	 */
	public void setPostage(double postage) {
		this.postage = postage;
	}
	/**
	 * @param isvip the isvip to set
	 */
	public void setIsvip(int isvip) {
		this.isvip = isvip;
	}
	/**
	 * @param cityid the cityid to set
	 */
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	/**
	 * @param city_name the city_name to set
	 */
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	/**
	 * @param provinceid the provinceid to set
	 */
	public void setProvinceid(String provinceid) {
		this.provinceid = provinceid;
	}
	/**
	 * @param province_name the province_name to set
	 */
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}
	/**
	 * @param baozhengjinStr the baozhengjinStr to set
	 */
	public void setBaozhengjinStr(String baozhengjinStr) {
		this.baozhengjinStr = baozhengjinStr;
	}
	/**
	 * @param issave the issave to set
	 */
	public void setIssave(int issave) {
		this.issave = issave;
	}
	/**
	 * @param is_bang the is_bang to set
	 */
	public void setIs_bang(int is_bang) {
		this.is_bang = is_bang;
	}
	/**
	 * @param is_friend the is_friend to set
	 */
	public void setIs_friend(int is_friend) {
		this.is_friend = is_friend;
	}
	/**
	 * @param main_business the main_business to set
	 */
	public void setMain_business(String main_business) {
		this.main_business = main_business;
	}
	/**
	 * @param detail_url the detail_url to set
	 */
	public void setDetail_url(String detail_url) {
		this.detail_url = detail_url;
	}
	/**
	 * @return the shopCartList
	 */
	public List<ShopCartBean> getShopCartList() {
		return shopCartList;
	}
	/**
	 * @param shopCartList the shopCartList to set
	 */
	public void setShopCartList(List<ShopCartBean> shopCartList) {
		this.shopCartList = shopCartList;
	}
	
	
}
