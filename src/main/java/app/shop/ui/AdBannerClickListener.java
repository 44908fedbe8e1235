/*
 * Opens the home target behind a tapped banner ad. The tapped position indexes the forum adapter's
 * ad list: the entry's title is logged, then the same entry goes to HomeItemNavigator as a
 * HomeBaseBean.
 */
package app.shop.ui;

import cn.dalmelin.library.view.BannerLayout;

import com.cyvovik.shop_qpmj.bean.Ad;
import com.cyvovik.shop_qpmj.bean.HomeBaseBean;

import app.helper.HomeItemNavigator;
import util.Logger;

public class AdBannerClickListener implements BannerLayout.OnBannerItemClickListener {
    public final ForumAdapter forumAdapter;

    public AdBannerClickListener(ForumAdapter forumAdapter) {
        this.forumAdapter = forumAdapter;
    }

    @Override
    public void onItemClick(int position) {
        // The position is used directly as a list index, so it must lie within the ad list the
        // banner was built from.
        Logger.log("Click Ad:" + ((Ad) ForumAdapter.getAdList(forumAdapter).get(position)).getTitle());
        HomeItemNavigator.navigate(ForumAdapter.getContext(forumAdapter), (HomeBaseBean) ForumAdapter.getAdList(forumAdapter).get(position));
    }

}
