/*
 * One tick of the share countdown. It decrements the activity's seconds left, then either shows
 * the share button and hides the seconds label when the count reaches zero or below, or shows the
 * remaining count and reposts the activity's runnable one second later.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;

public class ZhuanqianCountdownTask implements Runnable {

    private final ZhuanqianActivity activity;

    public ZhuanqianCountdownTask(ZhuanqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ZhuanqianActivity.decrementSecondsLeft(activity);
        // E.g. from 1 the decrement gives 0, so the button appears and nothing is reposted.
        if (ZhuanqianActivity.getSecondsLeft(activity) <= 0) {
            ZhuanqianActivity.getBtnShare(activity).setVisibility(View.VISIBLE);
            ZhuanqianActivity.getTvSecond(activity).setVisibility(View.GONE);
        } else {
            ZhuanqianActivity.getTvSecond(activity).setText("" + ZhuanqianActivity.getSecondsLeft(activity));
            ZhuanqianActivity.getHandler(activity).postDelayed(ZhuanqianActivity.getRunnable(activity), 1000L);
        }
    }
}
