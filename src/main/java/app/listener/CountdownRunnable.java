/*
 * Ticks the register screen's verification code countdown once a second by reposting itself on the
 * activity's code handler until the count reaches zero.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.RegisterActivity;

/**
 * 注册页面的获取验证码的倒计时器。
 */
public class CountdownRunnable implements Runnable {

    private final RegisterActivity host;

    public CountdownRunnable(RegisterActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // At zero the button's text and enabled state are restored, and any pending tick is
        // removed.
        if (host.getCountdown() <= 0) {
            host.getSendCodeButton().setText("获取验证码");
            host.getSendCodeButton().setEnabled(true);
            host.getCodeHandler().removeCallbacks(this);
        } else {
            // The count is decremented before it is shown: from 60 the first tick shows "59秒", and
            // the tick that later sees 0 resets the button.
            host.decrementCountdown();
            host.getSendCodeButton().setText(host.getCountdown() + "秒");
            host.getSendCodeButton().setEnabled(false);
            host.getCodeHandler().postDelayed(this, 1000);
        }
    }

}
