/*
 * Starts the Quanzi refresh view's pull-to-refresh when a message with what 10000 or 10001
 * arrives; the two codes act the same.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

public class QuanziRefreshHandler implements Handler.Callback {
    public final QuanziFragment outer;

    public QuanziRefreshHandler(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
            case 10001:
                // A message that arrives while refreshView is null does nothing.
                if (outer.refreshView != null) {
                    outer.refreshView.startRefresh();
                }
                break;
        }
        return false;
    }
}
