/*
 * Base for the start tests. home() returns the home fragment once its server response has arrived
 * and its adapter holds more than two rows, which is the point after which tests read those rows.
 */
package com.cyvovik.shop_qpmj.start;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

public abstract class StartBase extends AppTestBase {

    /** The home tab, filled from the server. */
    static HomeFragment home() {
        HomeFragment home = HomeFragment.getInstance();
        waitFor(() -> home.resp != null && home.adapter.getItemCount() > 2);
        return home;
    }
}
