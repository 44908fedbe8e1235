/*
 * Runs each picked image that still exists on disk through ImageUtils.scaleAndSaveImage into
 * AppConstants.imageDir, then uploads the resulting files, with the reply going to the web
 * activity's handler. Images whose source path is missing are skipped, so the upload list can be
 * shorter than the picked list, or empty.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.image.ImageUtils;
import app.config.AppConstants;
import app.net.ApiRequests;
import util.Logger;
import com.lzy.imagepicker.bean.ImageItem;

public class WebPictureSaveTask implements Runnable
{
	private final WebActivity owner;
	private final ArrayList mediaList;

	public WebPictureSaveTask(WebActivity activity, ArrayList list)
	{
		this.owner = activity;
		this.mediaList = list;
	}

	@Override
	public void run()
	{
		List<File> fileList = new ArrayList<>();
		// Precondition: every element of mediaList is an ImageItem, since the raw list is used as
		// ArrayList<ImageItem>.
		ArrayList<ImageItem> imageList = mediaList;
		for (ImageItem item : imageList) {
			File mFile = new File(item.path);
			if (!mFile.exists()) {
				continue;
			}

			// Target path is AppConstants.imageDir followed by the source file name; an old file
			// there is deleted first.
			String compressFilePath = AppConstants.imageDir + mFile.getName();
			File compressImageFile = new File(compressFilePath);
			if (compressImageFile.exists()) {
				compressImageFile.delete();
			}

			Logger.debug("save path:" + compressFilePath);

			ImageUtils.scaleAndSaveImage(mFile, compressImageFile);
			fileList.add(compressImageFile);
		}

		ApiRequests.uploadFiles(WebActivity.getHandler(owner), fileList);
	}
}
