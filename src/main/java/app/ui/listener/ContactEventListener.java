package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;

/**
 * Keeps the fragment reference and overrides no methods of EMConnectionListener.
 */
public class ContactEventListener implements com.hyphenate.EMConnectionListener {

    public final MyEaseContactListFragment outer;

    public ContactEventListener(MyEaseContactListFragment outer) {
        this.outer = outer;
    }
}
