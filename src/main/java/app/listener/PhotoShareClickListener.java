/*
 * Shares one online picture through ShareHelper from the adapter's activity. It passes the bean's
 * pic with empty strings in the other text slots, and the remaining arguments are the same for
 * every row.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.bean.PhotoOnlinePicBean;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

import app.helper.ShareHelper;

public class PhotoShareClickListener implements View.OnClickListener {
	private final PhotoOnlinePicListActivity.PicAdapter adapter;
	private final PhotoOnlinePicBean picBean;

	public PhotoShareClickListener(PhotoOnlinePicListActivity.PicAdapter adapter, PhotoOnlinePicBean picBean) {
		this.adapter = adapter;
		this.picBean = picBean;
	}

	@Override
	public void onClick(View v) {
		ShareHelper.share(adapter.activity, "", "", picBean.getPic(), "", 10, "", true, null);
	}
}
