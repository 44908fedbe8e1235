/*
 * Fills the home page from server replies. A 200 message stores the HomeResp on the fragment and
 * refreshes the adapter. A 500 message shows a toast. Messages whose arg1 is 1 stop there. All
 * others, when the reply has ret 200, also save the count numbers, update the view and set the
 * new-message flag, and any reply ends the requesting state and the pull-to-refresh.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import util.Logger;

import app.helper.NewMsgNotifier;

import com.cyvovik.shop_qpmj.bean.CountNumBean;
import com.cyvovik.shop_qpmj.bean.HomeResp;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

/**
 * 首页数据填充Handler
 */
public class HomeResponseHandler implements Handler.Callback {
    public final HomeFragment fragment;

    public HomeResponseHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                // The response is stored even when null, replacing the one held before.
                HomeFragment.setResp(fragment, (HomeResp) msg.obj);
                if (HomeFragment.getResp(fragment) != null) {
                    Logger.log("handleMessage:" + HomeFragment.getResp(fragment).getRet());
                    fragment.adapter.setHomeResp(HomeFragment.getResp(fragment));

                    // notify data changed.
                    fragment.adapter.notifyDataSetChanged();
                    // Both ret 200 and arg1 other than 1 are needed for the counts to be saved.
                    if (HomeFragment.getResp(fragment).getRet() == 200 && msg.arg1 != 1) {
                        CountNumBean.saveCountNum(fragment.getActivity(), HomeFragment.getResp(fragment).getCountNum());
                        HomeFragment.updateView(fragment);

                        // The counts are read back from storage after saving, so the notifier gets
                        // the stored values.
                        CountNumBean countNum = CountNumBean.readCountNum(fragment.getActivity());
                        NewMsgNotifier.updateNewMsgFlag(fragment.getActivity(), countNum);
                    }
                }
                // 结束下拉刷新
                if (msg.arg1 != 1) {
                    HomeFragment.setRequesting(fragment, false);
                    fragment.refreshView.stopRefresh();
                }
                break;
            case 500:
                // A 500 without a text shows no toast but still ends the refresh below.
                if (msg.obj != null) {
                    HomeFragment.getMainActivity(fragment).showToast(msg.obj.toString());
                }

                // 结束下拉刷新
                if (msg.arg1 != 1) {
                    HomeFragment.setRequesting(fragment, false);
                    fragment.refreshView.stopRefresh();
                }
                break;
        }
        // False lets the Handler's own handleMessage run too.
        return false;
    }
}
