/*
 * A long press on a collected-merchant row asks the activity to confirm a delete, keyed by the
 * row's cid rather than by its list position.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.listener2.ItemLongClickListener;

/**
 *
 * 收藏商家长按监听
 *
 */
public class MerchantCollectionItemLongClickListener implements ItemLongClickListener {
	private final MerchantCollectionActivity activity;

	public MerchantCollectionItemLongClickListener(MerchantCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(View view, int position) {
        //防止崩溃
        if(activity.mData.size() > position) {
            // Unlike the forum list, positions match mData indices one to one, with no header
            // offset.
            MerchantBean merchantBean = activity.mData.get(position);
            //显示删除提示
            activity.confirmDelete(merchantBean.getCid());
        }
	}
}
