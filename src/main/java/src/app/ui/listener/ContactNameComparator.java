package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;
import d.h.b.c.c_2;

import java.util.Comparator;

public class ContactNameComparator implements Comparator<c_2> {
    public final MyEaseContactListFragment outer;

    public ContactNameComparator(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public int compare(c_2 lhs, c_2 rhs) {
        // Equal Xe() values fall back to Ue(). lhs.Xe() and lhs.Ue() must be non-null.
        if (lhs.Xe().equals(rhs.Xe())) {
            return lhs.Ue().compareTo(rhs.Ue());
        } else {
            // "#" groups sort after all letters
            if ("#".equals(lhs.Xe())) {
                return 1;
            } else if ("#".equals(rhs.Xe())) {
                return -1;
            }
            return lhs.Xe().compareTo(rhs.Xe());
        }
    }
}
