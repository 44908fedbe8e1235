/*
 * Handles the checkout request reply for GoodsDetailActivity. A 200 message with ret 200 opens
 * WebActivity on the checkout page, and any other ret toasts the server message. Every non-null
 * response is then passed to LoginManager.handleUnauthorized. A 500 message toasts the error text.
 */
package app.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

import app.helper.LoginManager;
import app.net.ApiConfig;

public class GoodsDetailCheckoutHandler implements Handler.Callback {
	private final GoodsDetailActivity activity;

	public GoodsDetailCheckoutHandler(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override public boolean handleMessage(Message msg) {
		switch (msg.what){
			case 200:
				activity.dismissProgressDialog();
				BaseResp baseResp = (BaseResp)msg.obj;
				// A null response only closes the dialog; the break skips the unauthorized check
				// as well.
				if(baseResp == null){
					break;
				}
				if(baseResp.getRet() == 200){
					Intent intent = new Intent(activity,WebActivity.class);
					// The URL is ApiConfig.HOST followed by the mobile/tobuy path, with the
					// response's arg1 as the ids query value.
					intent.putExtra("url", ApiConfig.HOST + "mobile/tobuy?ids=" + baseResp.getArg1());
					intent.putExtra("title","去结算");
					activity.startActivity(intent);
				}else{
					activity.showToast(baseResp.getMsg());
				}
				// This check runs after both branches, so it sees successful and failed responses
				// alike.
				LoginManager.handleUnauthorized(activity,baseResp);
				break;
			case 500:
				activity.dismissProgressDialog();
				if(msg.obj != null){
					activity.showToast(msg.obj.toString());
				}
				break;
		}
		return false;
	}
}
