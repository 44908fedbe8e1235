/*
 * Opens the home-screen ad at the tapped banner position, logging its title first and then handing
 * it to HomeItemNavigator with the adapter's context.
 */
package app.shop.ui;

import cn.dalmelin.library.view.BannerLayout;

import app.helper.HomeItemNavigator;

import com.cyvovik.shop_qpmj.bean.Ad;
import com.cyvovik.shop_qpmj.bean.HomeBaseBean;

import util.Logger;

/**
 * 首页广告点击事件监听器
 * 
 */
public class HomeBannerClickListener implements BannerLayout.OnBannerItemClickListener {

	public final HomeAdapter adapter;

	public HomeBannerClickListener(HomeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(int position) {
		// The banner position indexes the ads list directly, and each element must be castable to
		// both Ad and HomeBaseBean.
		Logger.log("Click Ad:" + ((Ad) HomeAdapter.getHomeResp(adapter).getAds().get(position)).getTitle());
		HomeItemNavigator.navigate(HomeAdapter.getContext(adapter), (HomeBaseBean) HomeAdapter.getHomeResp(adapter).getAds().get(position));
	}

}
