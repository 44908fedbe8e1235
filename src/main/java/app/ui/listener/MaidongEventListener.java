package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.MaidongFragment;

/**
 * Keeps the fragment reference and overrides no methods of EMMessageListener.
 */
public class MaidongEventListener implements com.hyphenate.EMMessageListener {
    public final MaidongFragment outer;

    public MaidongEventListener(MaidongFragment outer) {
        this.outer = outer;
    }
}
