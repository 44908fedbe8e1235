/*
 * Opens LoginActivity when clicked, using the contact fragment's activity as context and starting
 * it through the fragment.
 */
package app.chat.fragment;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.talk.fragments.ContactListFragment;

public class ContactLoginClickListener implements View.OnClickListener {
    private final ContactListFragment contactFragment;

    public ContactLoginClickListener(ContactListFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(contactFragment.getActivity(), LoginActivity.class);
        contactFragment.startActivity(intent);
    }
}
