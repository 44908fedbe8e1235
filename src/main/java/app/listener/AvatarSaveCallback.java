/*
 * Sends a freshly cropped avatar to the server. The cropped bitmap is processed and written to a
 * fixed head-image file under the app image directory, and that file is uploaded as a one-item
 * list. The upload reply arrives later on the activity's user handler, which is where the progress
 * dialog shown here has to be dismissed.
 */
package app.listener;

import android.graphics.Bitmap;

import app.config.AppConstants;
import app.net.ApiRequests;

import core.app.util.BitmapUtils;
import util.Logger;

import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.sunny.thousand.selectavatar.AvatarImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片保存回调
 */
public class AvatarSaveCallback implements AvatarImageView.AfterCropListener {
    public final UserInfoActivity activity;

    public AvatarSaveCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterCrop(Bitmap fileHeadBitmap) {
        try {
            Bitmap newBitmap = BitmapUtils.processBitmap(fileHeadBitmap);
            // The path is imageDir (ends with "/") followed by headimg.jpg.
            String savePath = AppConstants.imageDir + "headimg.jpg";
            File headImg = new File(savePath);
            // Any earlier image at the same path is removed first, so the save writes a new file.
            if (headImg.exists()) {
                headImg.delete();
            }
            Logger.log("save headimg path:" + savePath);
            BitmapUtils.saveBitmap(headImg.getAbsolutePath(), newBitmap);
            //上传文件到服务器
            List<File> fileList = new ArrayList<File>();
            fileList.add(new File(savePath));
            activity.showProgressDialog();
            ApiRequests.uploadFiles(UserInfoActivity.getUserHandler(activity), fileList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
