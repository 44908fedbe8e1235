package app.listener;

import cn.dalmelin.library.view.BannerLayout;

import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;

/**
 * Banner position callback for ZhuanqianActivity; onItemClick takes no action for any position.
 */
public class BannerPageChangeListener implements BannerLayout.OnBannerItemClickListener {

    private final ZhuanqianActivity activity;

    public BannerPageChangeListener(ZhuanqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
    }
}
