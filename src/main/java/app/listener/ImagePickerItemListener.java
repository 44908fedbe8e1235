/*
 * Routes taps on the forum post photo grid. Position -1 opens the image picker grid. Any other
 * position opens the preview-and-delete screen at that image. Both screens start for a result,
 * with request codes read from the activity.
 */
package app.listener;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.cyvovik.shop_qpmj.activity.ForumAddActivity;

import java.util.ArrayList;

import app.shop.ui.PhotoGridAdapter;

public class ImagePickerItemListener implements PhotoGridAdapter.ItemClickListener {
    public final ForumAddActivity activity;

    public ImagePickerItemListener(ForumAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        //打开选择,本次允许选择的数量
        if (position == -1) {
            // Caps how many images the picker allows this time at the activity's maxImages before
            // it opens.
            activity.imagePicker.setSelectLimit(activity.maxImages);
            Application app = activity.getApplication();
            Intent intent = new Intent(app, ImageGridActivity.class);
            activity.startActivityForResult(intent, ForumAddActivity.getRequestCodeImagePick(activity));
        } else {
            Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
            // Passes the adapter's images without the add button. The cast to ArrayList lets the
            // list go in as a Serializable extra.
            intent.putExtra("extra_image_items", (ArrayList) activity.adapter.getDataWithoutAddButton());
            intent.putExtra("selected_image_position", position);
            activity.startActivityForResult(intent, ForumAddActivity.getRequestCodePreview(activity));
        }
    }
}
