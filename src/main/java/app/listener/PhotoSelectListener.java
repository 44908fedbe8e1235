/*
 * Keeps the adapter's list of selected picture ids in step with one row's checkbox: checking adds
 * the bean's id, and unchecking removes it.
 */
package app.listener;

import android.widget.CompoundButton;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;
import com.cyvovik.shop_qpmj.bean.PhotoOnlinePicBean;

public class PhotoSelectListener implements CompoundButton.OnCheckedChangeListener {
	private final PhotoOnlinePicListActivity.PicAdapter adapter;
	private final PhotoOnlinePicBean picBean;

	public PhotoSelectListener(PhotoOnlinePicListActivity.PicAdapter adapter, PhotoOnlinePicBean picBean) {
		this.adapter = adapter;
		this.picBean = picBean;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The contains check keeps a repeated check event from adding the same id twice.
			if(!adapter.getSelectedIds().contains(picBean.getId())) {
				adapter.getSelectedIds().add(picBean.getId());
			}
		} else {
			if(adapter.getSelectedIds().contains(picBean.getId())) {
				adapter.getSelectedIds().remove(picBean.getId());
			}
		}
	}
}
