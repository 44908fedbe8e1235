package app.listener;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.image.ImageUtils;
import app.net.ApiRequests;
import com.lzy.imagepicker.bean.ImageItem;
import util.Logger;

/**
 * Scales a copy of each selected photo and uploads all the copies in one request through the edit
 * handler.
 */
public class SavePicsTask implements Runnable {
	private final PhotoOnlinePicListActivity activity;
	private final ArrayList photoItems;

	public SavePicsTask(PhotoOnlinePicListActivity activity, ArrayList photoItems) {
		this.activity = activity;
		this.photoItems = photoItems;
	}

	@Override
	public void run() {
		//循环处理各个图片
		List<File> uploadFiles = new ArrayList<File>();

		// Every item must be a ImageItem. A missing source file is skipped, so the upload list can be
		// shorter than photoItems, or empty.
		for (Object item : photoItems) {
			ImageItem photoItem = (ImageItem) item;

			File srcFile = new File(photoItem.path);
			if (!srcFile.exists()) {
				continue;
			}

			//1.指定保存路径和文件名
			String destFileName = AppConstants.imageDir + srcFile.getName();

			File destFile = new File(destFileName);
			//如果存在则删除
			if (destFile.exists()) {
				destFile.delete();
			}

			//2.执行缩放,并保存文件
			Logger.log("save path:" + destFileName);
			ImageUtils.scaleAndSaveImage(srcFile, destFile);

			uploadFiles.add(destFile);

		}

		//上传
		ApiRequests.uploadFiles(PhotoOnlinePicListActivity.getEditHandler(activity), uploadFiles);
	}
}
