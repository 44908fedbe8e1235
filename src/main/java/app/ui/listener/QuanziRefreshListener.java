/*
 * Connects the Quanzi refresh view to the fragment's paging, setting firstLoad and the page index
 * before each reload.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

public class QuanziRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final QuanziFragment outer;

    public QuanziRefreshListener(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        // firstLoad true tells QuanziMessageHandler that page 1 replaces the list. load-more is
        // enabled again because an earlier full load may have marked it complete.
        outer.firstLoad = true;
        QuanziFragment.setPageIndex(outer, 1);
        outer.refreshView.setLoadComplete(false);
        QuanziFragment.reloadData(outer);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // With firstLoad false, QuanziMessageHandler appends the rows, and a failure steps the
        // page back.
        outer.firstLoad = false;
        QuanziFragment.nextPage(outer);
        QuanziFragment.reloadData(outer);
    }
}
