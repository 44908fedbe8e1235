/*
 * Share button handler. A logged-in user shares the banner item at the current position through
 * ShareHelper, with a new ZhuanqianShareListener as the callback; anyone else is sent to
 * LoginActivity.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;
import com.cyvovik.shop_qpmj.bean.ShareZhuanqianBean;

import app.helper.ShareHelper;

public class ZhuanqianShareClickListener implements View.OnClickListener {

    private final ZhuanqianActivity activity;

    public ZhuanqianShareClickListener(ZhuanqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MainApplication.isLoggedIn()) {
            int position = ZhuanqianActivity.getBanner(activity).getCurrentPostion();
            // A negative position does nothing, not even a toast.
            if (position >= 0) {
                // The position must index a loaded row, e.g. position 2 needs at least 3 rows;
                // otherwise a toast is shown.
                if (activity.shareResp != null
                        && activity.shareResp.getRows() != null
                        && activity.shareResp.getRows().size() > position) {
                    // The row's title, intro, logo and detail go to the share, along with 3 and
                    // the row id, passed as they are.
                    ShareZhuanqianBean bean = activity.shareResp.getRows().get(position);
                    //分享
                    ShareHelper.share(activity, bean.getTitle(), bean.getIntro(), bean.getLogo(),
                            bean.getDetail(), 3,
                            bean.getId(), true, new ZhuanqianShareListener(ZhuanqianShareClickListener.this));
                } else {
                    activity.showToast("未获取到信息");
                }
            }
        } else {
            Intent intent0 = new Intent(activity.getApplication(), LoginActivity.class);
            activity.startActivity(intent0);
        }
    }
}
