/*
 * Any message posted to the main screen's handler, whatever its what code, redraws the message
 * dots; returning false lets the Handler process it too.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.MainActivity;

public class MainHandlerCallback implements Handler.Callback {

    public final MainActivity activity;

    public MainHandlerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        MainActivity.refreshMsgDots(activity);
        return false;
    }
}
