/*
 * Stand-in for the AvatarImageView widget (com.sunny.thousand.selectavatar, no published artifact):
 * a tap offers camera or gallery (the system's own apps); the picture that comes back (through the
 * activity's onActivityResult, which must be passed on) is cut to a centred square, shown, and
 * handed to the AfterCropListener.
 */
package com.sunny.thousand.selectavatar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;

public class AvatarImageView extends ImageView {

    public interface AfterCropListener {
        void afterCrop(Bitmap photo);
    }

    private static final int REQUEST_GALLERY = 0x2101;
    private static final int REQUEST_CAMERA = 0x2102;
    private static final int MAX_SIZE = 800;

    private AfterCropListener afterCropListener;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooser();
            }
        });
    }

    public void setAfterCropListener(AfterCropListener listener) {
        afterCropListener = listener;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private void showChooser() {
        final Activity activity = activity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"\u62cd\u7167", "\u4ece\u76f8\u518c\u9009\u62e9"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = which == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (which != 0) {
                            intent.setType("image/*");
                        }
                        try {
                            activity.startActivityForResult(intent, which == 0 ? REQUEST_CAMERA : REQUEST_GALLERY);
                        } catch (Exception e) {
                            Toast.makeText(activity, "\u6ca1\u6709\u53ef\u7528\u7684\u5e94\u7528", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** To be called from the activity's onActivityResult. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)
                || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap picked = null;
        try {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                picked = (Bitmap) data.getExtras().get("data");
            } else if (data.getData() != null) {
                picked = decode(data.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (picked == null) {
            return;
        }
        int side = Math.min(picked.getWidth(), picked.getHeight());
        Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2,
                (picked.getHeight() - side) / 2, side, side);
        setImageBitmap(square);
        if (afterCropListener != null) {
            afterCropListener.afterCrop(square);
        }
    }

    private Bitmap decode(Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= MAX_SIZE) {
            opts.inSampleSize *= 2;
        }
        in = getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
