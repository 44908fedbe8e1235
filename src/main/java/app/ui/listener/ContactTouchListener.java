/*
 * Hides the soft keyboard whenever the view it is attached to is touched.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;

public class ContactTouchListener implements View.OnTouchListener {
    public final MyEaseContactListFragment outer;

    public ContactTouchListener(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        outer.hideSoftKeyboard();
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
