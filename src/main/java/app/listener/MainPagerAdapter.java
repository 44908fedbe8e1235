/*
 * Feeds the main view pager from the activity's fragment list. The list is read on every call, so
 * the count and the pages follow whatever the list holds; getItem expects a position below
 * getCount.
 */
package app.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvovik.shop_qpmj.activity.MainActivity;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return MainActivity.getFragmentList(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        return MainActivity.getFragmentList(activity).get(position);
    }
}
