/*
 * Sends the selected photo ids to the server for deletion. The reply goes to the activity's delete
 * handler.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

import app.net.ApiRequests;

public class PhotoDeleteConfirmListener implements View.OnClickListener {
    public final PhotoDeleteClickListener deleteClickListener;

    public PhotoDeleteConfirmListener(PhotoDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(View v) {
        // Ids are joined with a trailing comma, so ids 3 and 7 give "3,7,". With no selection the
        // string stays empty, which shows a prompt and sends nothing.
        String ids = "";

        for (String id : deleteClickListener.activity.adapter.getSelectedIds()) {
            ids = ids + id + ",";
        }

        if (TextUtils.isEmpty(ids)) {
            deleteClickListener.activity.showToast("请选择图片");
            return;
        }

        deleteClickListener.activity.showProgressDialog();

        ApiRequests.deletePhotoOnlinePic(PhotoOnlinePicListActivity.getDeleteHandler(deleteClickListener.activity), ids);

    }
}
