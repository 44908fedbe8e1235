/*
 * Routes a scanned or typed string. A non-empty qrcode_goodsid query value opens
 * GoodsDetailActivity with that id. Otherwise an http or https address opens in WebActivity.
 * Anything else returns false so the caller can handle it. For example, "x?qrcode_goodsid=7" opens
 * goods detail with GoodsId "7".
 */
package app.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

/**
 * 识别字符串内容类型标识并提供相应的跳转处理
 */
public class UrlRouter {

    /**
     * @return true if url handled, false if nothing
     */
    public static boolean openLink(Activity context,String content){
        if(TextUtils.isEmpty(content)) return false;
        // The goods check runs before the scheme check, so a web link that carries qrcode_goodsid
        // opens goods detail instead of the page.
        String goodsid = UrlParams.getQueryParam("qrcode_goodsid",content);
        if(!TextUtils.isEmpty(goodsid)) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("GoodsId",goodsid);
            context.startActivity(intent);
            return true;
        }
        if(content.toLowerCase().startsWith("http://") || content.toLowerCase().startsWith("https://")){
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url",content);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
