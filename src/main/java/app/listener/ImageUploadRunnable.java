/*
 * Prepares the selected forum images for upload. Each existing file is scaled into a copy under
 * AppConstants.imageDir with the same file name. All the copies are then sent in one
 * ApiRequests.uploadFiles call with the activity's upload handler.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.ForumAddActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.image.ImageUtils;
import app.config.AppConstants;
import app.net.ApiRequests;
import util.Logger;
import com.lzy.imagepicker.bean.ImageItem;

public class ImageUploadRunnable implements Runnable {
    public final ForumAddActivity activity;

    public ImageUploadRunnable(ForumAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        //更新到服务器
        List<File> files = new ArrayList<File>();
        for (ImageItem item : activity.selectedImages) {
            File file = new File(item.path);
            // Items whose file no longer exists are skipped, so the upload list can be shorter
            // than the selection, or empty.
            if (file.exists()) {
                String sfile = AppConstants.imageDir + file.getName();
                File cfile = new File(sfile);
                // An earlier copy with the same name is removed before the scaled image is
                // written.
                if (cfile.exists()) {
                    cfile.delete();
                }
                Logger.info("save path:" + sfile);
                ImageUtils.scaleAndSaveImage(file, cfile);
                files.add(cfile);
            }
        }
        ApiRequests.uploadFiles(ForumAddActivity.getUploadHandler(activity), files);
    }
}
