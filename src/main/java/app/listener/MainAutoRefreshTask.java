/*
 * A timer task that clears the main screen's static exit-pending flag when its timer fires.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.MainActivity;

import java.util.TimerTask;

public class MainAutoRefreshTask extends TimerTask {
    public final MainActivity activity;

    public MainAutoRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.setExitPending(false);
    }
}
