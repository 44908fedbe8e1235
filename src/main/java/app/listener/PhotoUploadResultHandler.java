/*
 * Handles uploaded photo results for the online photo list. On success the remote names are joined
 * into one string, the scaled local copies are deleted, and the names are passed to the activity's
 * deletePic. A null or empty result list shows an upload-failure toast.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

import java.io.File;
import java.util.List;

import app.model.UploadResult;

public class PhotoUploadResultHandler implements Handler.Callback {
    public final PhotoOnlinePicListActivity activity;

    public PhotoUploadResultHandler(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                List<UploadResult> results = (List<UploadResult>) msg.obj;
                if (results != null && results.size() > 0) {
                    //get the file names
                    String pics = "";
                    // Each name gets a trailing comma, so remote names a.jpg and b.jpg give
                    // "a.jpg,b.jpg,".
                    for (UploadResult ur : results) {
                        pics = pics + ur.getRemoteFileName() + ",";
                        // Only local files that have a non-empty path and still exist are removed.
                        // A missing file is skipped without error.
                        if (!TextUtils.isEmpty(ur.getLocalFilePath())) {
                            File f = new File(ur.getLocalFilePath());
                            if (f.exists()) {
                                f.delete();
                            }
                        }
                    }
                    activity.deletePic(pics);
                } else {
                    activity.showToast("上传失败，请稍后再试！");
                }
                break;

            case 500:
                activity.dismissProgressDialog();
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                }
                break;
        }

        return false;
    }
}
