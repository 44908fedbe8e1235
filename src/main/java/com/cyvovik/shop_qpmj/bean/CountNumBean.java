/*
 * Holds a set of long counters that arrive as JSON, and mirrors twelve of them into key-value
 * preferences through PrefUtil. readCountNum builds a fresh bean from stored values, and
 * saveCountNum writes a bean back. Both methods use each field's own name as its preference key,
 * so their two key lists must stay in step entry for entry. The fields are public and also have
 * plain accessors. Nothing here checks ranges, so negative or very large values pass straight
 * through.
 */
package com.cyvovik.shop_qpmj.bean;

import android.content.Context;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import util.PrefUtil;

public class CountNumBean implements Serializable {
	@Expose
	public long count_goods;
	@Expose
	public long count_shop;
	@Expose
	public long count_dfk;
	@Expose
	public long count_dsh;
	@Expose
	public long count_dpl;
	@Expose
	public long count_sh;
	/**
	 * count_dfh_shop, count_dsh_shop, count_sh_shop and count_dpj_shop are the four counters that
	 * neither readCountNum nor saveCountNum touches. They live only in memory and JSON, and a bean
	 * built by readCountNum has them at 0.
	 */
	@Expose
	public long count_dfh_shop;
	@Expose
	public long count_dsh_shop;
	@Expose
	public long count_sh_shop;
	@Expose
	public long count_dpj_shop;
	@Expose
	public long count_goods_browse_record;
	@Expose
	public long count_forum_save;
	@Expose
	public long count_shopliuliang;
	@Expose
	public long count_chanpinliuliang;
	@Expose
	public long count_denglucishu;
	@Expose
	public long num_unread_push_msg;

	public long getCount_goods() {
		return count_goods;
	}

	public void setCount_goods(long count_goods) {
		this.count_goods = count_goods;
	}

	public long getCount_shop() {
		return count_shop;
	}

	public void setCount_shop(long count_shop) {
		this.count_shop = count_shop;
	}

	public long getCount_chanpinliuliang() {
		return count_chanpinliuliang;
	}

	public void setCount_chanpinliuliang(long count_chanpinliuliang) {
		this.count_chanpinliuliang = count_chanpinliuliang;
	}

	public long getCount_dfk() {
		return count_dfk;
	}

	public void setCount_dfk(long count_dfk) {
		this.count_dfk = count_dfk;
	}

	public long getCount_dpl() {
		return count_dpl;
	}

	public void setCount_dpl(long count_dpl) {
		this.count_dpl = count_dpl;
	}

	public long getCount_dfh_shop() {
		return count_dfh_shop;
	}

	public void setCount_dfh_shop(long count_dfh_shop) {
		this.count_dfh_shop = count_dfh_shop;
	}

	public long getCount_dsh_shop() {
		return count_dsh_shop;
	}

	public void setCount_dsh_shop(long count_dsh_shop) {
		this.count_dsh_shop = count_dsh_shop;
	}

	public long getCount_sh_shop() {
		return count_sh_shop;
	}

	public void setCount_sh_shop(long count_sh_shop) {
		this.count_sh_shop = count_sh_shop;
	}

	public long getCount_dpj_shop() {
		return count_dpj_shop;
	}

	public void setCount_dpj_shop(long count_dpj_shop) {
		this.count_dpj_shop = count_dpj_shop;
	}

	public long getCount_shopliuliang() {
		return count_shopliuliang;
	}

	public void setCount_shopliuliang(long count_shopliuliang) {
		this.count_shopliuliang = count_shopliuliang;
	}

	public long getCount_sh() {
		return count_sh;
	}

	public void setCount_sh(long count_sh) {
		this.count_sh = count_sh;
	}

	public long getCount_goods_browse_record() {
		return count_goods_browse_record;
	}

	public void setCount_goods_browse_record(long count_goods_browse_record) {
		this.count_goods_browse_record = count_goods_browse_record;
	}

	public long getCount_dsh() {
		return count_dsh;
	}

	public void setCount_dsh(long count_dsh) {
		this.count_dsh = count_dsh;
	}

	public long getCount_forum_save() {
		return count_forum_save;
	}

	public void setCount_forum_save(long count_forum_save) {
		this.count_forum_save = count_forum_save;
	}

	public long getCount_denglucishu() {
		return count_denglucishu;
	}

	public void setCount_denglucishu(long count_denglucishu) {
		this.count_denglucishu = count_denglucishu;
	}

	public long getNum_unread_push_msg() {
		return num_unread_push_msg;
	}

	public void setNum_unread_push_msg(long num_unread_push_msg) {
		this.num_unread_push_msg = num_unread_push_msg;
	}

	/**
	 * Returns a new bean each time rather than filling an existing one, so the caller gets a
	 * snapshot of what is stored at that moment. Every key falls back to 0L when absent, so before
	 * any save all twelve values read as 0. Each key string must match the one used in
	 * saveCountNum exactly, because a mismatch does not fail: it quietly reads the default.
	 */
	public static CountNumBean readCountNum(Context context) {
		CountNumBean count = new CountNumBean();
		count.setCount_goods(PrefUtil.getLong(context, "count_goods", 0L));
		count.setCount_shop(PrefUtil.getLong(context, "count_shop", 0L));
		count.setCount_goods_browse_record(PrefUtil.getLong(context, "count_goods_browse_record", 0L));
		count.setCount_forum_save(PrefUtil.getLong(context, "count_forum_save", 0L));
		count.setCount_shopliuliang(PrefUtil.getLong(context, "count_shopliuliang", 0L));
		count.setCount_chanpinliuliang(PrefUtil.getLong(context, "count_chanpinliuliang", 0L));
		count.setCount_denglucishu(PrefUtil.getLong(context, "count_denglucishu", 0L));
		count.setNum_unread_push_msg(PrefUtil.getLong(context, "num_unread_push_msg", 0L));
		count.setCount_dfk(PrefUtil.getLong(context, "count_dfk", 0L));
		count.setCount_dsh(PrefUtil.getLong(context, "count_dsh", 0L));
		count.setCount_dpl(PrefUtil.getLong(context, "count_dpl", 0L));
		count.setCount_sh(PrefUtil.getLong(context, "count_sh", 0L));
		return count;
	}

	/**
	 * A null bean is replaced by a fresh one, so passing null writes 0 under all twelve keys and
	 * resets the stored counts. Values are written one key at a time, in the same order that
	 * readCountNum reads them.
	 */
	public static void saveCountNum(Context context, CountNumBean count) {
		if (count == null) {
			count = new CountNumBean();
		}
		PrefUtil.putLong(context, "count_goods", count.getCount_goods());
		PrefUtil.putLong(context, "count_shop", count.getCount_shop());
		PrefUtil.putLong(context, "count_goods_browse_record", count.getCount_goods_browse_record());
		PrefUtil.putLong(context, "count_forum_save", count.getCount_forum_save());
		PrefUtil.putLong(context, "count_shopliuliang", count.getCount_shopliuliang());
		PrefUtil.putLong(context, "count_chanpinliuliang", count.getCount_chanpinliuliang());
		PrefUtil.putLong(context, "count_denglucishu", count.getCount_denglucishu());
		PrefUtil.putLong(context, "num_unread_push_msg", count.getNum_unread_push_msg());
		PrefUtil.putLong(context, "count_dfk", count.getCount_dfk());
		PrefUtil.putLong(context, "count_dsh", count.getCount_dsh());
		PrefUtil.putLong(context, "count_dpl", count.getCount_dpl());
		PrefUtil.putLong(context, "count_sh", count.getCount_sh());
	}
}
