/*
 * Opens the full-screen preview for a forum post's picture grid. It builds image items from the
 * non-empty paths and passes them to the image picker's preview activity.
 */
package app.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.config.AppConstants;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.util.ArrayList;

/** 查看大图列表 */
public class ImagePreviewListener implements PicGridAdapter.PicItemClickListener {

    public final ForumAdapter adapter;

    public ImagePreviewListener(ForumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position, ArrayList<String> pics) {
        ArrayList<ImageItem> items = new ArrayList<>();
        int index = 0;
        int selected = position;
        // Blank paths are dropped, and each blank before the tapped cell moves the start index
        // back by one, so it still points at the tapped picture. For example, pics [a, "", b] with
        // position 2 give items [a, b] and selected 1.
        for (String pic : pics) {
            if (!TextUtils.isEmpty(pic)) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = pic;
                items.add(imageItem);
            } else if (index < position) {
                selected--;
            }
            index++;
        }
        if (items.size() > 0) {
            Intent intent = new Intent(ForumAdapter.getContext(adapter), ImagePreviewDelActivity.class);
            intent.putExtra("falg", "falg");
            intent.putExtra("enable_down", "enable_down");
            intent.putExtra("saveDir", AppConstants.saveDir);
            intent.putExtra("extra_image_items", items);
            // position from the grid click, less the blank paths before it.
            intent.putExtra("selected_image_position", selected);
            ForumAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
