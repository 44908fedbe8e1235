// Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseContactListFragment: base of a contact list screen
// (the app's subclass supplies layout, views and data).
package com.hyphenate.easeui.ui;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseContactListFragment extends EaseBaseFragment {

    public interface EaseContactListItemClickListener {
        void onListItemClicked(EaseUser user);
    }

    @Override
    public void initView() {
    }

    @Override
    public void setUpView() {
    }

    /** Rebuilds the contact list data. */
    public void getContactList() {
    }

    /** Reloads the list. */
    public void refresh() {
        getContactList();
    }
}
