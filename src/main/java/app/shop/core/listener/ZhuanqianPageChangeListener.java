package app.shop.core.listener;

import android.support.v4.view.ViewPager;

import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;

/** Page changes of the share-to-earn banner: each newly shown item restarts the 3-second share countdown. */
public class ZhuanqianPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ZhuanqianActivity activity;

    public ZhuanqianPageChangeListener(ZhuanqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.startCountdown();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
