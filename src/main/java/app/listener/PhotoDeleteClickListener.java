/*
 * Asks for confirmation before deleting the selected online photos. OK runs
 * PhotoDeleteConfirmListener and cancel runs PhotoDeleteCancelListener. Both hold this listener to
 * reach the activity and its adapter.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

import app.ui.dialog.DialogUtils;

public class PhotoDeleteClickListener implements View.OnClickListener {
    public final PhotoOnlinePicListActivity activity;

    public PhotoDeleteClickListener(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showDialogWithTexts(activity, activity.getString(R.string.str_known), "确认删除选择的图片吗？",
                activity.getString(R.string.btn_ok), new PhotoDeleteConfirmListener(this),
                activity.getString(R.string.btn_cancel), new PhotoDeleteCancelListener(this));
    }
}
