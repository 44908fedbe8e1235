/*
 * Opens the image picker's ImagePreviewDelActivity on a single online picture, with downloads into
 * AppConstants.saveDir turned on. The preview list holds only this bean's pic, so when pic is
 * empty the click does nothing.
 */
package app.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;
import com.cyvovik.shop_qpmj.bean.PhotoOnlinePicBean;

import java.util.ArrayList;

import app.config.AppConstants;
import com.lzy.imagepicker.bean.ImageItem;

public class PhotoPreviewClickListener implements View.OnClickListener {
	private final PhotoOnlinePicListActivity.PicAdapter adapter;
	private final PhotoOnlinePicBean picBean;

	public PhotoPreviewClickListener(PhotoOnlinePicListActivity.PicAdapter adapter, PhotoOnlinePicBean picBean) {
		this.adapter = adapter;
		this.picBean = picBean;
	}

	@Override
	public void onClick(View v) {
		ArrayList<ImageItem> itemList = new ArrayList<ImageItem>();
		if (!TextUtils.isEmpty(picBean.getPic())) {
			ImageItem item = new ImageItem();
			item.path = picBean.getPic();
			itemList.add(item);
		}
		if(itemList.size() > 0) {
			// The Intent is built from the application context but started from the adapter's
			// activity, so it needs no new-task flag.
			Intent intent = new Intent(adapter.activity.getApplicationContext(), ImagePreviewDelActivity.class);
			intent.putExtra("falg","falg");
			//启用下载功能
			intent.putExtra("enable_down", "enable_down");
			//下载位置
			intent.putExtra("saveDir", AppConstants.saveDir);
			intent.putExtra("extra_image_items",itemList);
			// Index 0 is the only entry in itemList.
			intent.putExtra("selected_image_position", 0);
			adapter.activity.startActivity(intent);
		}
	}
}
