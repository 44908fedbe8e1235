/*
 * Formats prices and comment rates for goods, cart and order items, and matches seckill entries to
 * price specs. Each price string is a yuan sign followed by the bean's price, and the good's
 * is_seckill flag picks the seckill price over the current one. getSeckillStatus compares the
 * clock with a seckill entry's start and end times.
 */
package app.helper;

import android.text.TextUtils;

import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsSeckillBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecPriceBean;
import com.cyvovik.shop_qpmj.bean.OrderDetailBean;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;

import java.util.List;

public class GoodsPriceUtil {
	
	/**
	 * Returns the first entry whose specid equals the spec's id, ignoring case, or null when
	 * either argument is null or nothing matches.
	 */
	public static GoodsSeckillBean findSeckillForSpec(List<GoodsSeckillBean> list,GoodsSpecPriceBean spec){
		if (null != list && null != spec){
			for (GoodsSeckillBean bean : list){
				if (null != bean.getSpecid() && 
						bean.getSpecid().equalsIgnoreCase(spec.getId())){
					return bean;
				}
			}
		}
		return null;
	}
	
	public static String getGoodCommentRate(GoodsBean item){
		if (item.getNum_comments() > 0){
			// Integer division truncates: 7 favorable out of 9 comments gives 700 / 9 = 77, shown
			// as 77%.
			return "好评" + item.getNum_comments_favorable() * 100 / item.getNum_comments() + "%";
		}else{
			// Testing for zero comments first also avoids a division by zero.
			return "暂无评论";
		}
	}
	
	public static String getDisplayPrice(GoodsBean item){
		if (item.getIs_seckill() == 1){
			return "¥" + item.getPrice_seckill();
		}else{
			return "¥" + item.getPrice_current();
		}
	}
	
	/**
	 * 0：已结束，1：进行中，2：未开始
	 */
	public static int getSeckillStatus(GoodsSeckillBean item){
		// The times are compared with epoch milliseconds, so getStarttimeLong and getEndttimeLong
		// must return milliseconds.
		long currentTimestamp = System.currentTimeMillis();
		if (null == item){
			return 0;
		}else{
			// Missing start or end text counts as ended.
			if (!TextUtils.isEmpty(item.getStarttime()) && !TextUtils.isEmpty(item.getEndtime())){
				// Both bounds are inclusive, so a sale counts as running at exactly its start and
				// end instants.
				if (currentTimestamp >= item.getStarttimeLong() &&
						currentTimestamp <= item.getEndttimeLong()){
					return 1;
				}else if (currentTimestamp < item.getStarttimeLong()){
					return 2;
				}else{
					return 0;
				}
			}else{
				return 0;
			}
		}
	}
	
	public static String getOrderPriceText(OrderDetailBean item){
		return "¥" + item.getPrice();
	}
	
	public static String getCartPriceText(ShopCartBean item) {
		return "¥" + item.getPrice();
	}
	
	public static String getSpecPriceText(GoodsBean good,GoodsSpecPriceBean spec) {
		// The good's flag decides, not the spec's, so every spec of a seckill good shows its
		// seckill price.
		if (good.getIs_seckill() == 1){
			return "¥" + spec.getPrice_seckill();
		}else {
			return "¥" + spec.getPrice_current();
		}
	}
	
}
