/*
 * Switches the Maidong fragment's content between three tab pages for positions 0, 1 and 2. These
 * are the conversation, contact list and company contact fragments. Each page is created on its
 * first selection, stored back on the outer fragment and passed to showFragment, and currentIndex
 * records the chosen tab. Other positions change nothing, and reselecting a tab does nothing.
 */
package app.ui.listener;

import com.cyvovik.shop_qpmj.fragment.CompanyContactFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.talk.fragments.ContactListFragment;
import com.cyvovik.talk.fragments.ConversationFragment;

public class MaidongTabListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    public final MaidongFragment outer;

    public MaidongTabListener(MaidongFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                outer.currentIndex = 0;
                // The stored instance is reused, so later selections of this tab show the same
                // fragment object.
                if (outer.conversationFragment == null) {
                    outer.conversationFragment = new ConversationFragment();
                }
                outer.showFragment(outer.conversationFragment);
                break;
            case 1:
                outer.currentIndex = 1;
                if (outer.contactListFragment == null) {
                    outer.contactListFragment = new ContactListFragment();
                }
                outer.showFragment(outer.contactListFragment);
                break;
            case 2:
                outer.currentIndex = 2;
                // Same create-once rule as the other two tabs, written as a conditional
                // expression.
                outer.companyContactFragment = outer.companyContactFragment == null
                        ? new CompanyContactFragment()
                        : outer.companyContactFragment;
                outer.showFragment(outer.companyContactFragment);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
