/*
 * Keeps the tab host in step with the ViewPager by making tab n current when page n is selected.
 */
package app.shop.main.listener;

import android.support.v4.view.ViewPager;

import com.cyvovik.shop_qpmj.activity.MainActivity;

/**
 * 滑动页面时，跳到对应的标签（MainTabChangeListener 反过来让页面跟随标签）。
 */
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page and tab indexes must match one to one: page 2 selects the third tab.
        MainActivity.getTabHost(activity).setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
