package widget.indicator.tab.click;

import android.view.View;

import cn.dalmelin.library.view.ViewPagerIndicator;

/**
 * A tap on a tab of the indicator shows that tab's page.
 */
public class TabClickListener implements View.OnClickListener {
    public final ViewPagerIndicator indicator;
    public final int position;

    public TabClickListener(ViewPagerIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewPagerIndicator.getViewPager(indicator).setCurrentItem(position);
    }
}
