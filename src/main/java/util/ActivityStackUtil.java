/*
 * A static list of live activities that lets all of them be finished at once, a class be looked
 * up, or the newest n be closed.
 */
package util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; BaseActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
public class ActivityStackUtil {
    private static final List<Activity> stack = new ArrayList<Activity>();

    public static void add(Activity activity) {
        stack.add(activity);
    }

    public static void remove(Activity activity) {
        stack.remove(activity);
    }

    public static void finishAllActivities() {
        // Iterates over a copy, since finishing can lead to remove on this list; clear then
        // empties the list at once.
        for (Activity activity : new ArrayList<Activity>(stack)) {
            activity.finish();
        }
        stack.clear();
    }

    public static boolean isInStack(Class<?> cls) {
        for (Activity activity : stack) {
            // Requires an exact class match; subclasses of cls do not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** 关闭栈顶的 n 个页面 */
    public static void finishTop(int n) {
        // Walks down from the newest entry; n of 0 or less does nothing, n beyond the size
        // finishes all, and finished entries stay listed until removed.
        for (int i = stack.size() - 1; i >= 0 && n > 0; i--, n--) {
            stack.get(i).finish();
        }
    }
}
