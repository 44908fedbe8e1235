/*
 * Turns a goods fragment's list of image paths into image-picker items and opens the preview
 * screen at the banner position that was tapped.
 */
package app.ui.listener;

import android.content.Intent;

import cn.dalmelin.library.view.BannerLayout;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class GoodsImagePreviewListener implements BannerLayout.OnBannerItemClickListener {
    public final GoodsDetailFragment goodsFragment;
    public final List imagePaths;

    public GoodsImagePreviewListener(GoodsDetailFragment goodsFragment, List imagePaths) {
        this.goodsFragment = goodsFragment;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onItemClick(int position) {
        ArrayList<ImageItem> images = new ArrayList<>();
        // The raw List is cast to String elements, and each path becomes one ImageItem in the same
        // order, so banner index N matches item N.
        for (String imgPath :(List<String>) imagePaths) {
            ImageItem item = new ImageItem();
            item.path = imgPath;
            images.add(item);
        }
        // An empty path list opens nothing, so the preview screen never gets an empty item list.
        if (images.size() > 0) {
            Intent intent = new Intent(goodsFragment.getActivity(), ImagePreviewDelActivity.class);
            intent.putExtra("falg", "falg");
            intent.putExtra("enable_down", "enable_down");
            intent.putExtra("saveDir", AppConstants.saveDir);
            intent.putExtra("extra_image_items", images);
            // position is passed on unchanged; for example, tapping the third banner sends 2 as
            // the selected index.
            intent.putExtra("selected_image_position", position);
            // Started through the host activity rather than through the fragment's own
            // startActivity.
            goodsFragment.getActivity().startActivity(intent);
        }
    }
}
