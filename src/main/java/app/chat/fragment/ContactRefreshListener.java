/*
 * Drives the contact list's paging. Pull-to-refresh goes back to page 1 and marks loading
 * complete, load-more advances a page, and each then requests data. hasMore is set first so
 * ContactListHandler stops the matching indicator.
 */
package app.chat.fragment;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.talk.fragments.ContactListFragment;

public class ContactRefreshListener extends XRefreshView.SimpleXRefreshListener {
    private final ContactListFragment contactFragment;

    public ContactRefreshListener(ContactListFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onRefresh() {
        contactFragment.hasMore = true;
        contactFragment.setPage(1);
        contactFragment.refreshView.setLoadComplete(true);
        contactFragment.refreshData();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        contactFragment.hasMore = false;
        contactFragment.nextPage();
        contactFragment.refreshData();
    }

}
