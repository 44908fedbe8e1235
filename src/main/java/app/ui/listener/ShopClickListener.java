/*
 * Click listener that opens the goods' merchant shop page in a WebActivity, or shows a toast when
 * no merchant is loaded.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class ShopClickListener implements View.OnClickListener {

    public final GoodsDetailFragment fragment;

    public ShopClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both the detail response and its merchant must be present before the page opens.
        if (GoodsDetailFragment.getDetailResp(fragment) != null
                && GoodsDetailFragment.getDetailResp(fragment).getMerchant() != null) {
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            // For example, merchant id 9 gives HOST + "mobile/shop?id=9", the same page the chat
            // menu's shop item opens.
            intent.putExtra("url", ApiConfig.HOST
                    + "mobile/shop?id=" + GoodsDetailFragment.getDetailResp(fragment).getMerchant().getId());
            intent.putExtra("showMenu", false);
            // The web page opens with its menu and title layout hidden, and with its title set by
            // the extra below.
            intent.putExtra("showTitleLayout", false);
            intent.putExtra("title", "\u5e97\u94fa");
            fragment.startActivity(intent);
        } else {
            GoodsDetailFragment.getHostActivity(fragment).showToast("\u672a\u83b7\u53d6\u5e97\u94fa\u4fe1\u606f");
        }
    }
}
