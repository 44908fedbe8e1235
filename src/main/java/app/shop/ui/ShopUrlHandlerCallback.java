/*
 * Handles replies posted to a forum adapter's handler, and both message codes 200 and 500 close
 * the progress dialog first. For code 200, a BaseResp whose ret is 200 opens the shop page in
 * WebActivity with arg1 as the shop id, and any other ret toasts the reply message. For code 500
 * it toasts the message object's text.
 */
package app.shop.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class ShopUrlHandlerCallback implements Handler.Callback {

    public final ForumAdapter adapter;

    public ShopUrlHandlerCallback(ForumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 200:
                BaseActivity activity = (BaseActivity) (ForumAdapter.getContext(adapter));
                activity.dismissProgressDialog();
                if (msg.obj != null) {
                    BaseResp resp = (BaseResp) msg.obj;
                    if (resp.getRet() == 200) {
                        // 跳转到店铺页面
                        Intent intent = new Intent(ForumAdapter.getContext(adapter), WebActivity.class);
                        // The id comes from the response's arg1, and the URL adds type=1. The
                        // cart's shop link differs: it uses the cart item's merchant id and has no
                        // type.
                        intent.putExtra("url", ApiConfig.HOST + "mobile/shop?id=" + resp.getArg1() + "&type=1");
                        intent.putExtra("showMenu", false);
                        intent.putExtra("showTitleLayout", false);
                        intent.putExtra("title", "店铺");
                        ForumAdapter.getContext(adapter).startActivity(intent);
                    } else {
                        Toast.makeText(ForumAdapter.getContext(adapter), resp.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 500:
                BaseActivity activity2 = (BaseActivity) (ForumAdapter.getContext(adapter));
                activity2.dismissProgressDialog();
                if (msg.obj != null) {
                    Toast.makeText(ForumAdapter.getContext(adapter), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
