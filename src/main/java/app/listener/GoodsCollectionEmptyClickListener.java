/*
 * Click listener tied to a GoodsCollectionAndRecordActivity. Its onClick takes no action, so
 * clicks on the view it is set on change nothing and send no request.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;

public class GoodsCollectionEmptyClickListener implements View.OnClickListener {

    private final GoodsCollectionAndRecordActivity activity;

    public GoodsCollectionEmptyClickListener(GoodsCollectionAndRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
