package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.GoodsWebDetailFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GoodsWebRefreshListener implements OnRefreshListener {

    public final GoodsWebDetailFragment fragment;

    public GoodsWebRefreshListener(GoodsWebDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator closes after 100 ms; pulling down returns the activity to the goods page
        // (its detail fragment).
        refreshLayout.finishRefresh(100);
        GoodsWebDetailFragment.getDetailActivity(fragment).showDetailFragment();
    }
}
