/*
 * Shows or hides the merchant header view as the goods list scrolls, based on the first visible
 * item position.
 */
package app.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;

public class MerchantScrollListener extends RecyclerView.OnScrollListener {
    public final MerchantActivity activity;

    public MerchantScrollListener(MerchantActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast requires the list to use a LinearLayoutManager; any other layout manager throws
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();

        if (firstItem == 0) {
            if (MerchantActivity.getHeaderView(activity).getVisibility() == View.GONE) {
                MerchantActivity.getHeaderView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            // Positions 1 and 2 leave the header as it is. Scrolling down from 0, it stays visible
            // until item 3 is first, and once hidden it reappears only at position 0.
            if (firstItem > 2) {
                if (MerchantActivity.getHeaderView(activity).getVisibility() == View.VISIBLE) {
                    MerchantActivity.getHeaderView(activity).setVisibility(View.GONE);
                }
            }
        }
    }

}
