/*
 * Handles the avatar upload reply for the user info screen. For message code 200, only the first
 * upload result is read. A successful result stores the remote file name as the current user's
 * head image and saves the user. A failed or empty result resets the avatar to the default image
 * and shows a message. Code 500 only dismisses the dialog and shows any error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import app.model.UploadResult;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;

import java.util.List;

/**
 * 头像上传
 */
public class AvatarUploadHandler implements Handler.Callback {
    public final UserInfoActivity activity;

    public AvatarUploadHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                List<UploadResult> results = (List<UploadResult>) msg.obj;
                if (results != null && results.size() > 0) {
                    UploadResult res = results.get(0);
                    if (res.getRet() == 200) {
                        MainApplication.getCurrentUser().setHeadimg(res.getRemoteFileName());
                        UserInfoActivity.saveUser(activity);
                    } else {
                        UserInfoActivity.getAvatarView(activity).setImageResource(R.drawable.qs_default);
                        activity.showToast(res.getMsg());
                    }
                } else {
                    UserInfoActivity.getAvatarView(activity).setImageResource(R.drawable.qs_default);
                    activity.showToast("头像上传失败，请稍后再试！");
                }
                break;

            case 500:
                activity.dismissProgressDialog();
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                }
                break;

            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage also run after this callback.
        return false;
    }
}
