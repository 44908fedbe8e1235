/*
 * Orders contacts by initial letter, with the "#" group after every letter group, and by nickname
 * within one group, so two "#" entries compare by nickname. The fragment reference is stored but
 * compare never reads it.
 */
package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

public class ContactNameComparator implements Comparator<EaseUser> {
    public final MyEaseContactListFragment outer;

    public ContactNameComparator(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public int compare(EaseUser lhs, EaseUser rhs) {
        // Equal Xe() values fall back to Ue(). lhs.getInitialLetter() and lhs.getNickname() must be non-null.
        if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
            return lhs.getNickname().compareTo(rhs.getNickname());
        } else {
            // "#" groups sort after all letters
            if ("#".equals(lhs.getInitialLetter())) {
                return 1;
            } else if ("#".equals(rhs.getInitialLetter())) {
                return -1;
            }
            // Distinct non-"#" initials use String order, e.g. "A" against "K" gives a negative
            // result.
            return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
        }
    }
}
