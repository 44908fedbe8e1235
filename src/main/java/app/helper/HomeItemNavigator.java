/*
 * Opens the screen a home-page item points to. The item's numeric type picks the target, and its
 * content string carries that target's key: a URL for the web types, a goods id for 1, a classify
 * id for 2 and a merchant id for 4. Types 13 to 15 need login and open the login screen otherwise,
 * and types 10 to 12 and 17 need the context to be MainActivity. Any exception, a failed cast
 * included, is caught and printed, and an unknown type does nothing.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;

import com.liang.scancode.CommonScanActivity;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.GoodsListActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;
import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;
import com.cyvovik.shop_qpmj.bean.HomeBaseBean;

import app.net.ApiConfig;

public class HomeItemNavigator {

	public static void navigate(Context context,HomeBaseBean item){
		if (null == item){
			return;
		}
		try{
			// Types -3 and 0 open the web page with no extra flags, the same as type 3.
			if (item.getType() == -3 ||
					item.getType() == 0){//网页
				Intent in = new Intent(context,WebActivity.class);
				in.putExtra("title", item.getTitle());
				in.putExtra("url", item.getContent());
				context.startActivity(in);
			}else if(item.getType() == -2){//直接隐藏标题栏
				Intent in = new Intent(context,WebActivity.class);
				in.putExtra("title", item.getTitle());
				in.putExtra("url", item.getContent());
				// Type -2 opens the same web page with the title bar hidden.
				in.putExtra("showTitleLayout", false);
				context.startActivity(in);
			}else if(item.getType() == -1){//不显示菜单
				Intent in = new Intent(context,WebActivity.class);
				in.putExtra("title", item.getTitle());
				in.putExtra("url", item.getContent());
				// Type -1 opens the same web page with the menu hidden.
				in.putExtra("showMenu", false);
				context.startActivity(in);
			}else if (item.getType() == 1){//商品
				Intent in = new Intent(context,GoodsDetailActivity.class);
				in.putExtra("GoodsId", item.getContent());
				context.startActivity(in);
			}else if (item.getType() == 2){//商品列表
				Intent in = new Intent(context,GoodsListActivity.class);
				in.putExtra("ClassifyId", item.getContent());
				context.startActivity(in);
			}else if (item.getType() == 3){//网页
				Intent in = new Intent(context,WebActivity.class);
				in.putExtra("title", item.getTitle());
				in.putExtra("url", item.getContent());
				context.startActivity(in);
			}else if (item.getType() == 4){//商家首页
				Intent in = new Intent(context,MerchantActivity.class);
				in.putExtra("MerchantId", item.getContent());
				context.startActivity(in);
			}else if (item.getType() == 10) {
				((MainActivity) context).getViewPager().setCurrentItem(1);
			}else if (item.getType() == 11) {
				((MainActivity) context).getViewPager().setCurrentItem(2);
			}else if (item.getType() == 12) {
				((MainActivity) context).getViewPager().setCurrentItem(3);
			}else if(item.getType() == 13){//商品收藏与浏览记录
				// When no user is logged in, the login screen opens in place of the target.
				if (MainApplication.isLoggedIn()) {
					Intent intent = new Intent(context, GoodsCollectionAndRecordActivity.class);
					// Type 13 passes 1 here and type 15 passes 0 to the same screen.
					intent.putExtra("type", 1);
					context.startActivity(intent);
				} else {
					context.startActivity(new Intent(context, LoginActivity.class));
				}
			}else if(item.getType() == 14){//我的商家收藏
				if (MainApplication.isLoggedIn()) {
					Intent intent = new Intent(context, MerchantCollectionActivity.class);
					context.startActivity(intent);
				} else {
					context.startActivity(new Intent(context, LoginActivity.class));
				}
			}else if(item.getType() == 15){//商品收藏与浏览记录
				if (MainApplication.isLoggedIn()) {
					Intent intent = new Intent(context, GoodsCollectionAndRecordActivity.class);
					intent.putExtra("type", 0);
					context.startActivity(intent);
				} else {
					context.startActivity(new Intent(context, LoginActivity.class));
				}
			}else if (item.getType() == 16){//搜索商品
				Intent in = new Intent(context,SearchActivity.class);
				context.startActivity(in);
			}else if(item.getType() == 17){//扫一扫
				// The cast requires MainActivity, and the scan result comes back to it under
				// request code 100.
				Intent intent = new Intent((MainActivity)context, CommonScanActivity.class);
				intent.putExtra( "ScanMode", 768 );
				((MainActivity)context).startActivityForResult(intent, 100);
			}else if (item.getType() == 18){//商品列表
				Intent in = new Intent(context,GoodsListActivity.class);
				in.putExtra("title", item.getTitle());
				// Types 18 and 19 open the goods list with queryState 3 and 4, and type 20 passes
				// orderType 2 instead; none of them passes a classify id.
				in.putExtra("queryState", 3);
				context.startActivity(in);
			}else if (item.getType() == 19){//商品列表
				Intent in = new Intent(context,GoodsListActivity.class);
				in.putExtra("title", item.getTitle());
				in.putExtra("queryState", 4);
				context.startActivity(in);
			}else if (item.getType() == 20){//商品列表
				Intent in = new Intent(context,GoodsListActivity.class);
				in.putExtra("title", item.getTitle());
				in.putExtra("orderType", 2);
				context.startActivity(in);
			}else if(item.getType() == 21){//消息记录
				Intent in = new Intent(context,WebActivity.class);
				in.putExtra("title", "消息记录");
				// The URL is fixed, and the item's content is ignored.
				in.putExtra("url", ApiConfig.HOST + "mobile/msg.html");
				context.startActivity(in);
			}else if(item.getType() == 22){//赚前
				Intent in = new Intent(context,ZhuanqianActivity.class);
				context.startActivity(in);
			}else if (item.getType() > 100 && item.getType() < 110){//页面+不同类型的菜单
				Intent in = new Intent(context,WebActivity.class);
				in.putExtra("title", item.getTitle());

				in.putExtra("url", item.getContent());
				//添加菜单
				in.putExtra("showMenu", true);
				in.putExtra("menuType", item.getType() % 100);
				in.putExtra("showTitleLayout", true);

				in.putExtra("CacheMode", 2);
				context.startActivity(in);
			}
		}catch(Exception e){
			// A failure is only printed, so the tap does nothing visible.
			e.printStackTrace();
		}
	}
	
}
