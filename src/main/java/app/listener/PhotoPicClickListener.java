/*
 * Click listener for the online picture list; it holds its activity but does nothing when clicked.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

public class PhotoPicClickListener implements View.OnClickListener {
    public final PhotoOnlinePicListActivity activity;

    public PhotoPicClickListener(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
