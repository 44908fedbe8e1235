/*
 * Keeps the view pager in step with the tab host. Each tab change moves the pager to the same
 * index. Entering the tab at index 2 also stores hasNewMsg as false and redraws the message dots,
 * so the red dot clears as soon as that page opens.
 */
package app.listener;

import android.widget.TabHost;

import com.cyvovik.shop_qpmj.activity.MainActivity;

import util.PrefUtil;

public class MainTabChangeListener implements TabHost.OnTabChangeListener {
    public final MainActivity activity;

    public MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // 切换页面时， 跳到对应的标签页
        MainActivity.getViewPagerOf(activity).setCurrentItem(MainActivity.getTabHost(activity).getCurrentTab());
        // 进入消息页面，直接去除小红点
        if (MainActivity.getTabHost(activity).getCurrentTab() == 2) {
            PrefUtil.putBoolean(activity.getApplication(), "hasNewMsg", false);
            MainActivity.refreshMsgDots(activity);
        }
    }
}
