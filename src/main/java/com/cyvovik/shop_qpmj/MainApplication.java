/*
 * Sets up process-wide state when the app starts and keeps it in static fields: the API host
 * strings in ApiConfig, the directories in AppConstants, the image loader and the network library.
 * It also holds the current user, whose presence is the login test used by the UI listeners.
 * Serializable objects can be saved and loaded as files in the cache directory under a key. These
 * values are filled only in onCreate, so getInstance returns null and the paths stay unset before
 * it runs.
 */
package com.cyvovik.shop_qpmj;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.bean.UserBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.config.AppConstants;
import app.net.ApiConfig;

public class MainApplication extends Application {

    /**
     * Set in onCreate; null until then.
     */
    private static MainApplication instance;
    /** 当前登录用户, null = 未登录 */
    private static UserBean user;

    /**
     * Default image loader options: memory and disk caching, with no placeholders.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Avatar options show default_avatar while loading, for an empty URI and on failure.
     */
    private DisplayImageOptions avatarOptions;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Host and directories are filled before the image loader and network library start, so
        // they are ready by the time onCreate returns.
        initHost();
        initDirs();

        // 图片加载
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // imageOptions becomes the loader's default; avatarOptions apply only where a caller
        // passes them explicitly.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(imageOptions)
                .build());

        // 网络请求
        x.Ext.init(this);
    }

    /**
     * 服务器地址: the system property shop.api.host (tests, start-up) or else the string
     * resource api_host; always ends with "/".
     */
    private void initHost() {
        String h = System.getProperty("shop.api.host");
        // A missing or empty system property falls back to the api_host string resource.
        if (TextUtils.isEmpty(h)) {
            h = getString(R.string.api_host);
        }
        // A value without a trailing slash gets one, so paths such as api/addFeedback can be
        // appended directly.
        if (!h.endsWith("/")) {
            h += "/";
        }
        // All four ApiConfig values derive from the same host string.
        ApiConfig.HOST = h;
        ApiConfig.imageHost = h;
        ApiConfig.webHost = h + "data/citydata";
        ApiConfig.FEEDBACK_URL = h + "api/addFeedback";
    }

    /** 图片临时目录, 图片保存目录, 数据目录 */
    private void initDirs() {
        // getExternalFilesDir can return null when external storage is unavailable, so saveDir
        // then falls back to a directory under getFilesDir.
        File pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        AppConstants.imageDir = dir(new File(getCacheDir(), "images"));
        AppConstants.saveDir = dir(pictures != null ? pictures : new File(getFilesDir(), "pictures"));
        AppConstants.dataDir = dir(getFilesDir());
    }

    private static String dir(File dir) {
        // The mkdirs result is ignored, since a directory that already exists is fine. The
        // returned path ends with a slash so file names can be appended.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public static boolean isLoggedIn() {
        return user != null;
    }

    public static UserBean getCurrentUser() {
        return user;
    }

    /** null = 退出登录 */
    public static void setUser(UserBean userBean) {
        // The user is kept only in this static field, so it lasts as long as the process.
        user = userBean;
    }

    public DisplayImageOptions getImageOptions() {
        return imageOptions;
    }

    public DisplayImageOptions getAvatarOptions() {
        return avatarOptions;
    }

    /** 按 key 缓存对象 (cache directory); false if it could not be written. */
    public boolean saveObject(Serializable obj, String key) {
        ObjectOutputStream out = null;
        try {
            // The key becomes a file name in the cache directory, and saving again with the same
            // key overwrites the earlier file.
            out = new ObjectOutputStream(new FileOutputStream(new File(getCacheDir(), key)));
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            // Any failure, including a field that cannot be serialized, is printed and reported as
            // false.
            e.printStackTrace();
            return false;
        } finally {
            // Errors from close are ignored, so they do not change the result.
            try {
                if (out != null) out.close();
            } catch (Exception e) {
            }
        }
    }

    /** 读取缓存对象, null if absent or unreadable. */
    public Serializable loadObject(String key) {
        File file = new File(getCacheDir(), key);
        // A missing file returns null without any attempt to read.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The caller must cast the result back to the type that was saved under this key.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            // A file that cannot be read or deserialized is deleted, so the next load for this key
            // returns null at once.
            file.delete();
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
            }
        }
    }
}
