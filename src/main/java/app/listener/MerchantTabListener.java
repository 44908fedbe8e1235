/*
 * Maps each sort tab on the merchant page to a sort type, stores that type on the activity, and
 * starts pull-to-refresh so the list is fetched again under the new type.
 */
package app.listener;

import android.widget.RadioGroup;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MerchantActivity;

/**
 * 
 * 商家排序标签的
 *
 */
public class MerchantTabListener implements RadioGroup.OnCheckedChangeListener {
	private final MerchantActivity activity;

	public MerchantTabListener(MerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.mc_tab_default:
				// Tabs map to sort types as follows: default 3, distance 2, orders 4, sending 1.
				// Any other checked id changes nothing.
				MerchantActivity.setSortType(activity, 3);
				//下拉刷新
				activity.refreshView.startRefresh();
				break;
			case R.id.mc_tab_distance:
				MerchantActivity.setSortType(activity, 2);
				//下拉刷新
				activity.refreshView.startRefresh();
				break;
			case R.id.mc_tab_orders:
				MerchantActivity.setSortType(activity, 4);
				//下拉刷新
				activity.refreshView.startRefresh();
				break;
			case R.id.mc_tab_sending:
				MerchantActivity.setSortType(activity, 1);
				//下拉刷新
				activity.refreshView.startRefresh();
				break;
			default:break;
		}

	}
}
