/*
 * Handles double taps: once the clickCount passed in by DebouncedTouchListener is two or more, it
 * casts the fragment at index 1 to QuanziFragment, scrolls it to the top and returns true. Single
 * taps return false.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import app.helper.DebouncedTouchListener;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

public class MainQuanziTouchListener extends DebouncedTouchListener {

    public final MainActivity activity;

    public MainQuanziTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDelayedTouch(View v, MotionEvent event, int clickCount) {
        if (clickCount >= 2) {
            QuanziFragment qf = (QuanziFragment) MainActivity.getFragments(activity)[1];
            qf.scrollToTop();
            return true;
        }
        return false;
    }
}
