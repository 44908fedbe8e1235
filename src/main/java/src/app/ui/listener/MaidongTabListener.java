package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.CompanyContactFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.talk.fragments.ContactListFragment;
import com.cyvovik.talk.fragments.ConversationFragment;

/**
 * Switches the child fragment for tabs 0 to 2. Any other position does nothing.
 */
public class MaidongTabListener implements d.e.a.a.b_2 {
    public final MaidongFragment outer;

    public MaidongTabListener(MaidongFragment outer) {
        this.outer = outer;
    }

    @Override
    public void l(int position) {
        switch (position) {
            case 0:
                // The index is set before the fragment is shown.
                MaidongFragment.setCurrentIndex(outer, 0);
                // Each tab's fragment is created on first selection and reused afterwards, so one
                // instance serves every visit to the tab.
                if (outer.conversationFragment == null) {
                    outer.conversationFragment = new ConversationFragment();
                }
                MaidongFragment.delegateShowFragment(outer, outer.conversationFragment);
                break;
            case 1:
                MaidongFragment.setCurrentIndex(outer, 1);
                if (outer.contactListFragment == null) {
                    outer.contactListFragment = new ContactListFragment();
                }
                MaidongFragment.delegateShowFragment(outer, outer.contactListFragment);
                break;
            case 2:
                MaidongFragment.setCurrentIndex(outer, 2);
                outer.companyContactFragment = outer.companyContactFragment == null
                        ? new CompanyContactFragment()
                        : outer.companyContactFragment;
                MaidongFragment.delegateShowFragment(outer, outer.companyContactFragment);
                break;
        }
    }

    /**
     * Left empty.
     */
    @Override
    public void i(int position) {
    }
}
