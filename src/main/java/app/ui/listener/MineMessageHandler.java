/*
 * Handles the result messages of a MineFragment refresh. It ends the refresh layout, then either
 * applies a UserResp or shows an error text. what 200 carries a UserResp in obj, what 500 carries
 * an optional error object, and any other what value is ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import app.helper.LoginManager;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.CountNumBean;
import com.cyvovik.shop_qpmj.bean.UserResp;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineMessageHandler implements Handler.Callback {
    public final MineFragment mineFragment;


    public MineMessageHandler(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                mineFragment.refreshLayout.finishRefresh(100);
                // The response is stored on the fragment first and read back through the getter
                // for every later check; a null obj only ends the refresh.
                MineFragment.setUserResp(mineFragment, (UserResp) msg.obj);
                if (MineFragment.getUserResp(mineFragment) != null) {
                    // ret 200 updates the global user, saves the count numbers and redraws the
                    // unread and user-info views; any other ret shows the response message as a
                    // toast.
                    if (MineFragment.getUserResp(mineFragment).getRet() == 200) {
                        MainApplication.setUser(MineFragment.getUserResp(mineFragment).getUser());
                        CountNumBean.saveCountNum(mineFragment.getActivity(), MineFragment.getUserResp(mineFragment).getCountNum());
                        mineFragment.refreshUnreadMsg();
                        mineFragment.refreshUserInfo();
                    } else {
                        MineFragment.getBaseActivity(mineFragment).showToast(MineFragment.getUserResp(mineFragment).getMsg());
                    }
                    // Runs for every non-null response, whatever ret was, after the success or
                    // toast branch.
                    LoginManager.handleUnauthorized(MineFragment.getBaseActivity(mineFragment), MineFragment.getUserResp(mineFragment));
                }
                break;
            case 500:
                // This path passes an extra false to finishRefresh, and it skips the toast when
                // obj is null.
                mineFragment.refreshLayout.finishRefresh(100, false);
                if (msg.obj != null) {
                    MineFragment.getBaseActivity(mineFragment).showToast(msg.obj.toString());
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, as the
        // Handler.Callback contract defines.
        return false;
    }
}
