/*
 * Stand-in for the (forked) lzy ImagePicker's ImagePreviewDelActivity: pages through
 * "extra_image_items" from "selected_image_position". Without the fork's "falg" extra it offers
 * delete; with "enable_down" it offers saving the shown picture into "saveDir". Leaving returns
 * result 1005 with the remaining "extra_image_items".
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    private ViewPager pager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (extra instanceof ArrayList) {
            items = new ArrayList<ImageItem>((ArrayList<ImageItem>) extra);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // This bar holds only the optional buttons. It has no back button and no position count
        // such as 2/5, which the library's preview shows in its title bar.
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        pager = new ViewPager(this);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        if (getIntent().getStringExtra("falg") == null) {
            Button delete = new Button(this);
            delete.setText("\u5220\u9664");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            bar.addView(delete);
        }
        if (getIntent().getStringExtra("enable_down") != null) {
            Button down = new Button(this);
            down.setText("\u4fdd\u5b58");
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadCurrent();
                }
            });
            bar.addView(down);
        }
        setContentView(root);
        pager.setAdapter(new PreviewAdapter());
        pager.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0));
    }

    /**
     * The shown picture is removed at once. The library's preview first asks for confirmation in a
     * dialog.
     */
    private void deleteCurrent() {
        if (items.isEmpty()) {
            return;
        }
        items.remove(pager.getCurrentItem());
        if (items.isEmpty()) {
            onBackPressed();
            return;
        }
        pager.setAdapter(new PreviewAdapter());
    }

    private void downloadCurrent() {
        if (items.isEmpty()) {
            return;
        }
        final String path = items.get(pager.getCurrentItem()).path;
        String dirName = getIntent().getStringExtra("saveDir");
        final File dir = dirName != null ? new File(dirName) : getExternalFilesDir(null);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                try {
                    dir.mkdirs();
                    String name = path.substring(path.lastIndexOf('/') + 1);
                    if (name.indexOf('?') >= 0) {
                        name = name.substring(0, name.indexOf('?'));
                    }
                    File target = new File(dir, name.length() > 0 ? name : System.currentTimeMillis() + ".jpg");
                    InputStream in = path.contains("://") ? new URL(path).openStream() : new FileInputStream(path);
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    msg = "\u56fe\u7247\u5df2\u4fdd\u5b58\u5230" + target.getAbsolutePath();
                } catch (Exception e) {
                    msg = "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25";
                }
                final String text = msg;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImagePreviewDelActivity.this, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, items));
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // This is a plain ImageView, so pictures cannot be zoomed. The library's preview pages
            // use a zoomable photo view.
            ImageView image = new ImageView(ImagePreviewDelActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, new ViewGroup.LayoutParams(-1, -1));
            ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this,
                    items.get(position).path, image, 0, 0);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
