/*
 * Runs one tick of the resend countdown per second. While the count is positive, it decrements the
 * count, shows the remaining seconds on the code button and posts itself again after 1000 ms. At
 * zero, it restores the button label, enables the button and stops.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.ForgetPwdActivity;

public class ForgetPwdCountdownTask implements Runnable {

    public final ForgetPwdActivity activity;

    public ForgetPwdCountdownTask(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ForgetPwdActivity.getCountdown(activity) <= 0) {
            ForgetPwdActivity.getGetCodeBtn(activity).setText("获取验证码");
            ForgetPwdActivity.getGetCodeBtn(activity).setEnabled(true);
            ForgetPwdActivity.getTimerHandler(activity).removeCallbacks(this);
        } else {
            // The count is decremented before it is shown, so a start of 3 shows 2, 1 and then 0,
            // and the button resets one tick after 0.
            ForgetPwdActivity.decrementCountdown(activity);
            ForgetPwdActivity.getGetCodeBtn(activity).setText(ForgetPwdActivity.getCountdown(activity) + "秒");
            ForgetPwdActivity.getGetCodeBtn(activity).setEnabled(false);
            ForgetPwdActivity.getTimerHandler(activity).postDelayed(this, 1000);
        }
    }
}
