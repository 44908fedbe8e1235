/*
 * Forwards a click on the forum post screen's publish control to ForumAddActivity.callPublish,
 * passing the activity given at construction.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ForumAddActivity;

public class ForumAddClickListener implements View.OnClickListener {
    public final ForumAddActivity activity;

    public ForumAddClickListener(ForumAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ForumAddActivity.callPublish(activity);
    }
}
