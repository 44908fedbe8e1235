/*
 * Bundles the server reply for one goods detail, on top of the fields inherited from BaseResp. It
 * carries the goods itself, its spec name, value and price lists, a single kefu user plus
 * kefuList, commentOrderList, tags, related goods, seckill entries and the merchant. Gson fills
 * each @Expose field. Any list missing from the reply stays null rather than empty, so check it
 * before iterating. The three spec lists come as separate flat lists; nothing here links a value
 * or a price row to its name, so that matching is left to the code that reads them.
 */
package com.cyvovik.shop_qpmj.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class GoodsDetailResp extends BaseResp {
	@Expose
	public GoodsBean goods;
	@Expose
	public List<GoodsSpecNameBean> specNameList;
	@Expose
	public List<GoodsSpecValueBean> specValueList;
	@Expose
	public List<GoodsSpecPriceBean> specPriceList;
	/**
	 * kefu and kefuList are filled independently; the single bean is not picked out of the list.
	 */
	@Expose
	public UserBean kefu;
	@Expose
	public List<UserBean> kefuList;
	@Expose
	public List<CommentOrderBean> commentOrderList;
	@Expose
	public List<GoodsTagBean> goodsTagList;
	@Expose
	public List<GoodsBean> goodsList;
	/**
	 * Each GoodsSeckillBean carries its own goodsid and specid fields, which are the link back to
	 * the goods and spec data in this reply.
	 */
	@Expose
	public List<GoodsSeckillBean> goodsSeckillList;
	@Expose
	public MerchantBean merchant;

	public GoodsBean getGoods() {
		return goods;
	}

	public void setGoods(GoodsBean goods) {
		this.goods = goods;
	}

	public UserBean getKefu() {
		return kefu;
	}

	public void setKefu(UserBean kefu) {
		this.kefu = kefu;
	}

	public List<GoodsTagBean> getGoodsTagList() {
		return goodsTagList;
	}

	public void setGoodsTagList(List<GoodsTagBean> goodsTagList) {
		this.goodsTagList = goodsTagList;
	}

	public MerchantBean getMerchant() {
		return merchant;
	}

	public void setMerchant(MerchantBean merchant) {
		this.merchant = merchant;
	}

	public List<GoodsBean> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsBean> goodsList) {
		this.goodsList = goodsList;
	}

	public List<CommentOrderBean> getCommentOrderList() {
		return commentOrderList;
	}

	public void setCommentOrderList(List<CommentOrderBean> commentOrderList) {
		this.commentOrderList = commentOrderList;
	}

	public List<GoodsSpecNameBean> getSpecNameList() {
		return specNameList;
	}

	public void setSpecNameList(List<GoodsSpecNameBean> specNameList) {
		this.specNameList = specNameList;
	}

	public List<GoodsSpecValueBean> getSpecValueList() {
		return specValueList;
	}

	public void setSpecValueList(List<GoodsSpecValueBean> specValueList) {
		this.specValueList = specValueList;
	}

	public List<GoodsSpecPriceBean> getSpecPriceList() {
		return specPriceList;
	}

	public void setSpecPriceList(List<GoodsSpecPriceBean> specPriceList) {
		this.specPriceList = specPriceList;
	}

	public List<UserBean> getKefuList() {
		return kefuList;
	}

	public void setKefuList(List<UserBean> kefuList) {
		this.kefuList = kefuList;
	}

	public List<GoodsSeckillBean> getGoodsSeckillList() {
		return goodsSeckillList;
	}

	public void setGoodsSeckillList(List<GoodsSeckillBean> goodsSeckillList) {
		this.goodsSeckillList = goodsSeckillList;
	}
}
