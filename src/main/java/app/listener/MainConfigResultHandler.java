/*
 * Handles the main screen's config reply. On a 200 message with ret 200 and a non-empty loading
 * picture value, the value is Base64-decoded into an image URI and preloaded through the shared
 * ImageLoader. Push setup then runs for every 200 message, whatever the reply held. Other message
 * codes are ignored.
 */
package app.listener;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.bean.ConfigResp;

import app.push2.PushHelper;
import codec.Base64Codec;

public class MainConfigResultHandler implements Handler.Callback {

    private final MainActivity owner;

    public MainConfigResultHandler(final MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 200:
            final ConfigResp mainResp = (ConfigResp) msg.obj;
            if (mainResp != null) {
                if (mainResp.getRet() == 200) {
                    // 预加载loading图片
                    if (!TextUtils.isEmpty(mainResp.getLoading_pic())) {
                        try {
                            // Sets no placeholder images and caches on disk only, so nothing is
                            // displayed now and the loaded image is kept on disk rather than in
                            // memory.
                            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                            builder.showImageOnLoading((Drawable) null);
                            builder.showImageForEmptyUri((Drawable) null);
                            builder.showImageOnFail((Drawable) null);
                            builder.cacheInMemory(false);
                            builder.cacheOnDisk(true);
                            builder.considerExifParams(true);
                            DisplayImageOptions options = builder.build();
                            ImageLoader.getInstance().loadImage(Base64Codec.decode(mainResp.getLoading_pic()), options, new ImageLoadingLogListener(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Runs outside the null and ret checks, so a null or failed config reply still starts
            // push with the application context.
            PushHelper.initPush(owner.getApplication());
            break;
        }
        return false;
    }

}
