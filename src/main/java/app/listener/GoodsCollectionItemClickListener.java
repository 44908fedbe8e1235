/*
 * Deletes one goods entry when its view is clicked. The activity's progress dialog is shown first,
 * then a delete request is sent whose result goes to the activity's delete handler. The activity's
 * type decides which list the entry is removed from.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;

import app.net.ApiRequests;

public class GoodsCollectionItemClickListener implements View.OnClickListener {

    private final GoodsCollectionAndRecordActivity activity;

    /**
     * Entry id, passed unchanged to whichever delete request runs.
     */
    private final String id;

    public GoodsCollectionItemClickListener(GoodsCollectionAndRecordActivity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        activity.showProgressDialog();
        // Type 1 removes the entry from the collection list; any other type removes a browse
        // record.
        if (GoodsCollectionAndRecordActivity.getType(activity) == 1) {
            ApiRequests.delCollectGoods(GoodsCollectionAndRecordActivity.getDeleteHandler(activity), id);
        } else {
            ApiRequests.deleteGoodsBrowseRecord(GoodsCollectionAndRecordActivity.getDeleteHandler(activity), id);
        }
    }
}
