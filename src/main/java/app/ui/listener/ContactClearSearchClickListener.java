/*
 * Handles taps on the contact search clear button by emptying the fragment's query field and then
 * hiding the soft keyboard.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;

public class ContactClearSearchClickListener implements View.OnClickListener {
    public final MyEaseContactListFragment outer;

    public ContactClearSearchClickListener(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.query.getText().clear();
        outer.hideSoftKeyboard();
    }
}
