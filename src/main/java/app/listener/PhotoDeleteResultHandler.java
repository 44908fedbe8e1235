/*
 * Handles the server reply to a photo delete request. Both cases close the progress dialog. A ret
 * of 200 clears the selected ids, sets the adapter's edit mode to true and starts a refresh, so
 * the list reloads from the server. A what of 500 shows its error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class PhotoDeleteResultHandler implements Handler.Callback {
    public final PhotoOnlinePicListActivity activity;

    public PhotoDeleteResultHandler(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                if (msg.obj != null) {
                    BaseResp resp = (BaseResp) msg.obj;
                    activity.showToast(resp.getMsg());
                    // For any other ret, only the message is shown and the selection is kept.
                    if (resp.getRet() == 200) {
                        activity.adapter.setEditMode(true);
                        activity.adapter.getSelectedIds().clear();
                        activity.refreshView.startRefresh();
                    }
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
