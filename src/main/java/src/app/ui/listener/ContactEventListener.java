package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;

/**
 * Keeps the fragment reference and overrides no methods of d.h.c_2.
 */
public class ContactEventListener implements d.h.c_2 {

    public final MyEaseContactListFragment outer;

    public ContactEventListener(MyEaseContactListFragment outer) {
        this.outer = outer;
    }
}
