/*
 * Handles a click on the picture list screen: it shows the progress dialog and asks the server to
 * delete the online photo entry for the screen's picture-list id, with the reply going to the
 * activity's upload handler.
 */
package app.listener;

import android.view.View;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

public class PhotoOnlinePicSubmitListener implements View.OnClickListener {
    public final PhotoOnlinePicListActivity activity;

    public PhotoOnlinePicSubmitListener(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showProgressDialog();
        ApiRequests.deletePhotoOnline(PhotoOnlinePicListActivity.getUploadHandler(activity), PhotoOnlinePicListActivity.getPicListId(activity));
    }
}
