package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

/**
 * Unlike most beans here this class is not Serializable, so it cannot go through
 * ObjectOutputStream or a Serializable extra as is. Field names are the JSON keys.
 */
public class OrderBean {
	@Expose public String id;
	/**
	 * addtime and finishtime stay raw strings; finishtime is null when its key is absent.
	 */
	@Expose public String  addtime;
	@Expose public String  finishtime;
	@Expose public String  userid;
	@Expose public String  username;
	@Expose public String  userphone;
	@Expose public String  useraddress;
	/**
	 * price and price_shifu are doubles, so totals drift by rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; round to cents before display or comparison.
	 */
	@Expose public double  price;
	@Expose public String  pay_type ;
	/**
	 * state and state_desc are read separately; nothing here keeps them in step, and a missing
	 * state reads as 0.
	 */
	@Expose public int  state ;
	@Expose public String  remark ;
	@Expose public String  merchantid ;
	@Expose public String  merchantname ;
	@Expose public String  note ;
	@Expose public String  postalcode ;
	@Expose public String  logisticsid ;
	@Expose public String  logisticsname ;
	@Expose public String  remark_user ;
	/**
	 * A missing key also reads as 0, the same as not deleted.
	 */
	@Expose public int is_delete; // 0:正常        1：删除
	@Expose public int num_detail;
	@Expose public String name;
	/**
	 * An int, so only whole values fit; a fractional number in the JSON makes Gson fail with
	 * JsonSyntaxException instead of rounding.
	 */
	@Expose public int price_score;
	@Expose public double price_shifu;
	@Expose public String state_desc;
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the addtime
	 */
	public String getAddtime() {
		return addtime;
	}
	/**
	 * @return the finishtime
	 */
	public String getFinishtime() {
		return finishtime;
	}
	/**
	 * @return the userid
	 */
	public String getUserid() {
		return userid;
	}
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @return the userphone
	 */
	public String getUserphone() {
		return userphone;
	}
	/**
	 * @return the useraddress
	 */
	public String getUseraddress() {
		return useraddress;
	}
	/**
	 * @return the price
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * @return the pay_type
	 */
	public String getPay_type() {
		return pay_type;
	}
	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @return the merchantid
	 */
	public String getMerchantid() {
		return merchantid;
	}
	/**
	 * @return the merchantname
	 */
	public String getMerchantname() {
		return merchantname;
	}
	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}
	/**
	 * @return the postalcode
	 */
	public String getPostalcode() {
		return postalcode;
	}
	/**
	 * @return the logisticsid
	 */
	public String getLogisticsid() {
		return logisticsid;
	}
	/**
	 * @return the logisticsname
	 */
	public String getLogisticsname() {
		return logisticsname;
	}
	/**
	 * @return the remark_user
	 */
	public String getRemark_user() {
		return remark_user;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param addtime the addtime to set
	 */
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	/**
	 * @param finishtime the finishtime to set
	 */
	public void setFinishtime(String finishtime) {
		this.finishtime = finishtime;
	}
	/**
	 * @param userid the userid to set
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @param userphone the userphone to set
	 */
	public void setUserphone(String userphone) {
		this.userphone = userphone;
	}
	/**
	 * @param useraddress the useraddress to set
	 */
	public void setUseraddress(String useraddress) {
		this.useraddress = useraddress;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(double price) {
		this.price = price;
	}
	/**
	 * @param pay_type the pay_type to set
	 */
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(int state) {
		// Setters only assign; no check ties state to state_desc or is_delete.
		this.state = state;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @param merchantid the merchantid to set
	 */
	public void setMerchantid(String merchantid) {
		this.merchantid = merchantid;
	}
	/**
	 * @param merchantname the merchantname to set
	 */
	public void setMerchantname(String merchantname) {
		this.merchantname = merchantname;
	}
	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}
	/**
	 * @param postalcode the postalcode to set
	 */
	public void setPostalcode(String postalcode) {
		this.postalcode = postalcode;
	}
	/**
	 * @param logisticsid the logisticsid to set
	 */
	public void setLogisticsid(String logisticsid) {
		this.logisticsid = logisticsid;
	}
	/**
	 * @param logisticsname the logisticsname to set
	 */
	public void setLogisticsname(String logisticsname) {
		this.logisticsname = logisticsname;
	}
	/**
	 * @param remark_user the remark_user to set
	 */
	public void setRemark_user(String remark_user) {
		this.remark_user = remark_user;
	}
	/**
	 * @return the is_delete
	 */
	public int getIs_delete() {
		return is_delete;
	}
	/**
	 * @param is_delete the is_delete to set
	 */
	public void setIs_delete(int is_delete) {
		this.is_delete = is_delete;
	}
	/**
	 * @return the num_detail
	 */
	public int getNum_detail() {
		return num_detail;
	}
	/**
	 * @param num_detail the num_detail to set
	 */
	public void setNum_detail(int num_detail) {
		this.num_detail = num_detail;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the price_score
	 */
	public int getPrice_score() {
		return price_score;
	}
	/**
	 * @param price_score the price_score to set
	 */
	public void setPrice_score(int price_score) {
		this.price_score = price_score;
	}
	/**
	 * @return the price_shifu
	 */
	public double getPrice_shifu() {
		return price_shifu;
	}
	/**
	 * @param price_shifu the price_shifu to set
	 */
	public void setPrice_shifu(double price_shifu) {
		this.price_shifu = price_shifu;
	}
	
	/**
	 * @return the state_desc
	 */
	public String getState_desc() {
		return state_desc;
	}
	/**
	 * @param state_desc the state_desc to set
	 */
	public void setState_desc(String state_desc) {
		this.state_desc = state_desc;
	}
	
	
}
