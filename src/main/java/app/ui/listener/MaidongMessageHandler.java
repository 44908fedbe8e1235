/*
 * Handles results posted to the Maidong fragment. A what of 200 does nothing, and a what of 500
 * shows its object's text as a toast.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.fragment.MaidongFragment;

public class MaidongMessageHandler implements Handler.Callback {

    public final MaidongFragment outer;

    public MaidongMessageHandler(MaidongFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                break;
            case 500:
                // A 500 message without an object shows nothing.
                if (msg.obj != null) {
                    outer.mAct.showToast(msg.obj.toString());
                }
                break;
        }
        // Any other what value is ignored here, and false always lets the Handler process the
        // message too.
        return false;
    }
}
