/*
 * Stores the sort code for the chosen radio button on the search screen and then starts a refresh
 * of the results view; any other id leaves both unchanged.
 */
package app.listener;

import android.widget.RadioGroup;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.SearchActivity;

/**
 * 搜索结果页面的商品排序选择变化的监听器。
 */
public class SortCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final SearchActivity host;

    public SortCheckedChangeListener(SearchActivity host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Each button has a fixed code: default 3, descending 2, ascending 4, distance 1;
            // these values are passed unchanged to setSortType.
            case R.id.defaultRb:
                host.setSortType(3);
                // The sort type is set before startRefresh so the refresh that follows reads the
                // new value.
                host.refreshView.startRefresh();
                break;
            case R.id.descRb:
                host.setSortType(2);
                host.refreshView.startRefresh();
                break;
            case R.id.ascRb:
                host.setSortType(4);
                host.refreshView.startRefresh();
                break;
            case R.id.distanceRb:
                host.setSortType(1);
                host.refreshView.startRefresh();
                break;
        }
    }

}
