/*
 * Handles double taps on the first page: when clickCount is two or more, it casts fragment 0 to
 * HomeFragment, scrolls it to the top and returns true. A single tap leaves consumed false.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import app.helper.DebouncedTouchListener;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

public class MainTabTouchListener extends DebouncedTouchListener {

    public final MainActivity activity;

    public MainTabTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDelayedTouch(View v, MotionEvent event, int clickCount) {
        boolean consumed = false;
        if (clickCount >= 2) {
            HomeFragment hf = (HomeFragment) MainActivity.getFragments(activity)[0];
            hf.scrollToTop();
            consumed = true;
        }
        return consumed;
    }
}
