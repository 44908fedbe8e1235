/*
 * Carries one forum post as received from the server: author details, text, a picture-link string,
 * counters, the viewer's own flags and an optional nested list of comments. Gson fills the @Expose
 * fields. The class is Serializable, so a whole post can be written with Java serialization, but
 * only if every element of commentList is Serializable as well. Apart from title, no field starts
 * with a value, so anything the payload omits stays null or 0.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 跟发相关的bean
 */
public class ForumBean implements Serializable {
	/** 跟发标题 */
	@Expose
	public String title = "";
	/** 跟发内容 */
	@Expose
	public String content;
	/** 跟发图片链接 */
	@Expose
	public String pics;
	@Expose
	public String headimg;
	@Expose
	public String username;
	@Expose
	public String id;
	@Expose
	public int type;
	/**
	 * These int counters and the matching *_str fields further down are separate values taken as
	 * sent. Nothing in the bean derives one from the other, so code that changes a count locally,
	 * such as after a like, must update both.
	 */
	@Expose
	public int num_praise;
	@Expose
	public int num_comment;
	@Expose
	public int num_share;
	@Expose
	public String addtime_str;
	@Expose
	public String addtime;
	@Expose
	public String num_comment_str;
	@Expose
	public String num_praise_str;
	@Expose
	public String num_save_str;
	@Expose
	public String num_share_str;

	@Expose
	public String num_views_str;

	@Expose
	public int num_save;
	@Expose
	public int num_views;
	@Expose
	public int is_friend;
	/**
	 * is_save, and is_praise below, are ints rather than booleans, so the bean accepts any number
	 * the server sends and applies no meaning to it.
	 */
	@Expose
	public int is_save;// 是否已收藏
	@Expose
	public int is_praise;// 是否已点赞
	@Expose
	public String userid;// 发布人id
	@Expose
	public String phone; // 发布人手机号
	/**
	 * Stays null when the payload has no comment list. The setter stores the given list itself, so
	 * later changes made through that list also show up here.
	 */
	@Expose
	public List<ForumCommentBean> commentList; // 评论列表

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns "" rather than null when the JSON leaves out title, because the field starts as an
	 * empty string and Gson leaves it in place. Every other String getter here returns null in
	 * that case.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAddtime_str() {
		return addtime_str;
	}

	public void setAddtime_str(String addtime_str) {
		this.addtime_str = addtime_str;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getNum_comment_str() {
		return num_comment_str;
	}

	public void setNum_comment_str(String num_comment_str) {
		this.num_comment_str = num_comment_str;
	}

	public String getNum_praise_str() {
		return num_praise_str;
	}

	public void setNum_praise_str(String num_praise_str) {
		this.num_praise_str = num_praise_str;
	}

	public String getNum_save_str() {
		return num_save_str;
	}

	public void setNum_save_str(String num_save_str) {
		this.num_save_str = num_save_str;
	}

	public String getNum_share_str() {
		return num_share_str;
	}

	public void setNum_share_str(String num_share_str) {
		this.num_share_str = num_share_str;
	}

	public String getNum_views_str() {
		return num_views_str;
	}

	public void setNum_views_str(String num_views_str) {
		this.num_views_str = num_views_str;
	}

	public int getNum_save() {
		return num_save;
	}

	public void setNum_save(int num_save) {
		this.num_save = num_save;
	}

	public int getNum_views() {
		return num_views;
	}

	public void setNum_views(int num_views) {
		this.num_views = num_views;
	}

	public int getIs_friend() {
		return is_friend;
	}

	public void setIs_friend(int is_friend) {
		this.is_friend = is_friend;
	}

	public int getIs_save() {
		return is_save;
	}

	public void setIs_save(int is_save) {
		this.is_save = is_save;
	}

	public int getIs_praise() {
		return is_praise;
	}

	public void setIs_praise(int is_praise) {
		this.is_praise = is_praise;
	}

	public int getNum_praise() {
		return num_praise;
	}

	public void setNum_praise(int num_praise) {
		this.num_praise = num_praise;
	}

	public int getNum_comment() {
		return num_comment;
	}

	public void setNum_comment(int num_comment) {
		this.num_comment = num_comment;
	}

	public int getNum_share() {
		return num_share;
	}

	public void setNum_share(int num_share) {
		this.num_share = num_share;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public List<ForumCommentBean> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<ForumCommentBean> commentList) {
		this.commentList = commentList;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
