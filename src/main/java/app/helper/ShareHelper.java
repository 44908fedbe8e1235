/*
 * Opens the Umeng share panel for WeChat Moments, WeChat, Sina Weibo and QZone. With a URL it
 * shares a web card with a title, description and thumbnail. Without one it shares an image, plus
 * text and subject when they are present. Results go through ShareCallback, whose record response
 * reaches a ToastHandler that shows the server message only when showMsg is true.
 */
package app.helper;

import android.os.Handler;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 统一分享方法
 */
public class ShareHelper {

    public static void share(BaseActivity activity,String title,String content,String imageUrl,String url,
                             int type,String extra, boolean showMsg, UMShareListener listener) {
        Handler handler = new Handler(new ToastHandler(showMsg,activity));
        // A logged-in user's id is appended as suid. With id 42, "page?a=1" becomes
        // "page?a=1&suid=42" and "page" becomes "page?suid=42". The changed URL is both shared and
        // recorded; nothing is appended when logged out.
        if (!TextUtils.isEmpty(url) && MainApplication.isLoggedIn()) {
            if(url.contains("?")){
                url += "&suid=" + MainApplication.getCurrentUser().getId();
            }else{
                url += "?suid=" + MainApplication.getCurrentUser().getId();
            }
        }
        ShareAction action = new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE)
                .setCallback(new ShareCallback(listener,type,handler,title,content,imageUrl,url,extra));
        if (!TextUtils.isEmpty(url)) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            if(TextUtils.isEmpty(imageUrl)){
                // Without an image URL, the thumbnail is the bundled drawable with this resource
                // id.
                web.setThumb(new UMImage(activity,2131165562));
            }else{
                web.setThumb(new UMImage(activity,imageUrl));
            }
            web.setDescription(content);
            action.withMedia(web);
        }else{
            if(!TextUtils.isEmpty(imageUrl)){
                action.withMedia(new UMImage(activity,imageUrl));
            }else {
                // The same bundled drawable is shared when there is neither a URL nor an image
                // URL.
                action.withMedia(new UMImage(activity,2131165562));
            }
            if(!TextUtils.isEmpty(content))
                action.withText(content);
            if(!TextUtils.isEmpty(title))
                action.withSubject(title);
        }

        action.open();
    }


}
