package com.cyvovik.shop_qpmj.chat;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;

import org.robolectric.shadows.ShadowDialog;

/** Chat tests: the steps to the 麦动 tab. */
public abstract class ChatTestBase extends AppTestBase {

    /** The main screen with the seed user logged in (or not), on the 麦动 tab. */
    static MaidongFragment openMaidong(boolean loggedIn) {
        MainActivity main = startApp();
        if (loggedIn) {
            login(main);
        }
        tapTab(main, 2);
        return MaidongFragment.getInstance();
    }

    /** The view of the row at position (in the web chat lists 0 is the search row). */
    static View row(RecyclerView list, int position) {
        return rowAt(list, position).itemView;
    }

    /** Whether the last dialog shown (after a request: the progress dialog) still shows. */
    static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
