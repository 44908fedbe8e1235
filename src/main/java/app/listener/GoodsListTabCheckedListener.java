/*
 * Maps the checked sort tab to an order type on GoodsListActivity and then starts a refresh.
 */
package app.listener;

import android.widget.RadioGroup;

import com.cyvovik.shop_qpmj.activity.GoodsListActivity;

public class GoodsListTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private final GoodsListActivity activity;

	public GoodsListTabCheckedListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
		// each sort tab selects an order type and reloads the list
		switch (checkedId){
			// Order types by case are 3, 2, 4 and 1. A checked id matching no case changes neither
			// the type nor the list. The type is set before startRefresh because
			// GoodsListRefreshListener reads the current order type when it requests goods.
			case 2131231054:
				GoodsListActivity.setOrderType(activity, 3);
				activity.refreshView.startRefresh();
				break;
			case 2131231462:
				GoodsListActivity.setOrderType(activity, 2);
				activity.refreshView.startRefresh();
				break;
			case 2131231463:
				GoodsListActivity.setOrderType(activity, 4);
				activity.refreshView.startRefresh();
				break;
			case 2131231482:
				GoodsListActivity.setOrderType(activity, 1);
				activity.refreshView.startRefresh();
				break;
		}
	}
}
