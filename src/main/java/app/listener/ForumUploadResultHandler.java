/*
 * Receives the upload results for the forum post images. On success it builds the activity's pic
 * string from the remote file names, removes the scaled local copies and then calls
 * ForumAddActivity.callSave to save the post. A what of 500 closes the dialog and shows the error
 * text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.activity.ForumAddActivity;

import java.io.File;
import java.util.List;

import app.model.UploadResult;

public class ForumUploadResultHandler implements Handler.Callback {
    public final ForumAddActivity activity;

    public ForumUploadResultHandler(ForumAddActivity activity) {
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
                    ForumAddActivity.setPic(activity, "");
                    for (UploadResult ur : results) {
                        ForumAddActivity.setPic(activity, (ForumAddActivity.getPic(activity) +  ur.getRemoteFileName() + ","));
                        // An empty local path skips the delete, and a file that is already gone is
                        // skipped without error.
                        if (!TextUtils.isEmpty(ur.getLocalFilePath())) {
                            File f = new File(ur.getLocalFilePath());
                            if (f.exists()) {
                                f.delete();
                            }
                        }
                    }
                    ForumAddActivity.callSave(activity);
                } else {
                    // A null or empty result list counts as a failure, so callSave is not reached.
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
