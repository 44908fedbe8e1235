/*
 * On tab selection, shows a progress dialog, saves the tab's title under quanzi_tag in preferences
 * and starts the refresh view's refresh.
 */
package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import util.PrefUtil;

public class QuanziTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    public final QuanziFragment outer;

    public QuanziTabListener(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onTabSelect(int position) {
        QuanziFragment.getAct(outer).showProgressDialog();
        // position must lie within the tab title array, or this throws
        // ArrayIndexOutOfBoundsException.
        String title = QuanziFragment.getTabTitles(outer)[position];
        PrefUtil.putString(outer.getActivity(), "quanzi_tag", title);
        outer.refreshView.startRefresh();
    }

    @Override
    public void onTabReselect(int position) {
    }
}
