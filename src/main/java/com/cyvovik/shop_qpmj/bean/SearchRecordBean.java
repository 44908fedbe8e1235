package com.cyvovik.shop_qpmj.bean;

/**
 * 搜索记录, kept in the local database (not a server bean): id is the primary key,
 * datetime is "yyyy-MM-dd HH:mm:ss".
 */
public class SearchRecordBean {
	public int id;
	public String keyword;
	public String datetime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
