/*
 * Opens the message-record page (消息记录) in WebActivity when the bound view is clicked.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MessageRecordClickListener implements View.OnClickListener {
    public final MineFragment mineFragment;

    public MessageRecordClickListener(MineFragment mineFragment) {this.mineFragment = mineFragment;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), WebActivity.class);
        intent.putExtra("title", "消息记录");
        intent.putExtra("url", ApiConfig.HOST + "mobile/msg.html");
        // There is no login check and no showTitleLayout extra, unlike the favourite and history
        // listeners.
        mineFragment.startActivity(intent);
    }
}
