package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.MaidongFragment;

/**
 * Keeps the fragment reference and overrides no methods of d.h.f_2.
 */
public class MaidongEventListener implements d.h.f_2 {
    public final MaidongFragment outer;

    public MaidongEventListener(MaidongFragment outer) {
        this.outer = outer;
    }
}
