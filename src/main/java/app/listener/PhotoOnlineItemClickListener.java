/*
 * Handles clicks on one row of the online photo list, keeping the adapter and the row's position.
 * A click opens the picture list screen for that row's id and waits for a result under request
 * code 100.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.PhotoOnlineListActivity;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

public class PhotoOnlineItemClickListener implements View.OnClickListener {

    public final int position;
    public final PhotoOnlineListActivity.PhotoAdapter adapter;

    public PhotoOnlineItemClickListener(PhotoOnlineListActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.getApplicationContext(), PhotoOnlinePicListActivity.class);
        // The row is read at click time, so position must still be in range of mData.
        intent.putExtra("id", adapter.activity.mData.get(position).getId());
        adapter.activity.startActivityForResult(intent, 100);
    }
}
