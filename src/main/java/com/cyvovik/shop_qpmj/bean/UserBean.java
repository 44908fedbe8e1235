/*
 * Exposed user profile of strings, two ints and two doubles. Setters exist only for username,
 * truename, headimg, qq, sex, job and age, so those are the fields meant to be edited in place,
 * while the rest are read through getters. UserResp carries one of these in user, and
 * UserFriendResp carries a list in rows.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class UserBean implements Serializable {
	@Expose public String id;
	@Expose public String key;
	@Expose public String username;
	@Expose public String truename;
	@Expose public String phone;
	@Expose public String headimg;
	@Expose public String qq;
	@Expose public String sex;
	@Expose public String job;
	@Expose public String intro;
	@Expose public String company;
	@Expose public String merchantid;
	/**
	 * ConversationFragment reads preference keys named talk_api_key and talk_auth_key, the same
	 * names as these fields, when it builds its request.
	 */
	@Expose public String talk_base_url;
	@Expose public String talk_api_key;
	@Expose public String talk_auth_key;
	/**
	 * Gson leaves fields that are absent from the JSON at their defaults, so age and score stay 0
	 * and money and feilv_score_to_money stay 0.0.
	 */
	@Expose public int age;
	@Expose public int score;
	@Expose public double money;
	@Expose public double feilv_score_to_money;

	public String getId() {
		return id;
	}
	public String getKey() {
		return key;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getTruename() {
		return truename;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public String getPhone() {
		return phone;
	}
	public String getHeadimg() {
		return headimg;
	}
	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}
	public String getQq() {
		return qq;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getJob() {
		return job;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public String getIntro() {
		return intro;
	}
	public String getCompany() {
		return company;
	}
	public String getMerchantid() {
		return merchantid;
	}
	public String getTalk_base_url() {
		return talk_base_url;
	}
	public String getTalk_api_key() {
		return talk_api_key;
	}
	public String getTalk_auth_key() {
		return talk_auth_key;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public int getScore() {
		return score;
	}
	public double getMoney() {
		return money;
	}
	public double getFeilv_score_to_money() {
		return feilv_score_to_money;
	}
}
