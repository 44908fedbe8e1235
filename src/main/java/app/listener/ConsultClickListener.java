/*
 * Opens a customer-service chat picker from the goods detail screen for a logged-in user, and
 * otherwise sends the user to the login screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.helper.ChatUserPicker;
import util.Logger;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;

/**
 * 商品详情页面的咨询按钮点击事件的监听器。
 */
public class ConsultClickListener implements View.OnClickListener {

    private final GoodsDetailActivity host;

    public ConsultClickListener(GoodsDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Logger.log("咨询 " + "click");
        if (MainApplication.isLoggedIn()) {
            // Both the detail response and its service staff list must already be loaded; until
            // then the user gets a retry toast instead of the picker.
            if (host.getDetailResp() != null && host.getDetailResp().getKefuList() != null) {
                // The picker receives the goods' merchant id and name together with the staff list
                // from the same response.
                ChatUserPicker.showChatUserDialog(host, host.getDetailResp().getGoods().getMerchantid(), host.getDetailResp().getGoods().getName(), host.getDetailResp().getKefuList());
            } else {
                host.showToast("没有获取到客服信息，请稍后重试");
            }
        } else {
            Intent intent = new Intent(host, LoginActivity.class);
            host.startActivity(intent);
        }
    }

}
