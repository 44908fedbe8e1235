/*
 * Submitting a search stores the query as the activity's keyword and starts a list refresh.
 * Returning true marks the submit as handled. Text changes return false and do nothing.
 */
package app.listener;

import android.support.v7.widget.SearchView;

import com.cyvovik.shop_qpmj.activity.QuanziListActivity;

public class QuanziSearchListener implements SearchView.OnQueryTextListener
{
	private final QuanziListActivity owner;

	public QuanziSearchListener(QuanziListActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		owner.keyword = query;
		owner.refreshView.startRefresh();

		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		return false;
	}
}
