/*
 * Leaves edit mode on the online photo list. It hides the bottom bar, turns edit mode off and
 * empties the selected ids, then calls notifyDataSetChanged so the items redraw in normal mode.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

public class PhotoClearClickListener implements View.OnClickListener {
    public final PhotoOnlinePicListActivity activity;

    public PhotoClearClickListener(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        PhotoOnlinePicListActivity.getBottomLayout(activity).setVisibility(View.GONE);
        activity.adapter.setEditMode(false);
        activity.adapter.getSelectedIds().clear();
        activity.adapter.notifyDataSetChanged();

    }
}
