/*
 * Filters the contact list on each change to the search text, and shows the clear button only
 * while that text is non-empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;

public class ContactSearchWatcher implements TextWatcher {
    public final MyEaseContactListFragment outer;

    public ContactSearchWatcher(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering also runs when the text becomes empty, which hands the empty text to filter.
        outer.contactList.filter(s);
        if (s.length() > 0) {
            outer.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the search row
            // does not shift.
            outer.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
