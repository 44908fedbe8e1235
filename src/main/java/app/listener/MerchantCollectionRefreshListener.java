/*
 * Drives paging for the merchant collection list. Load-more clears isFirstPage and advances the
 * page index. Refresh sets isFirstPage, resets to page 1 and clears the load-complete mark. Both
 * then call loadCollections.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;

public class MerchantCollectionRefreshListener extends XRefreshView.SimpleXRefreshListener
{
	private final MerchantCollectionActivity owner;

	public MerchantCollectionRefreshListener(MerchantCollectionActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onLoadMore(boolean silent)
	{
		owner.isFirstPage = false;
		MerchantCollectionActivity.nextPageIndex(owner);
		owner.loadCollections();
	}

	@Override
	public void onRefresh()
	{
		// 设置标识位
		owner.isFirstPage = true;
		// 加载最新数据
		MerchantCollectionActivity.setPageIndex(owner, 1);
		owner.refreshView.setLoadComplete(false);
		owner.loadCollections();
	}
}
