package com.cyvovik.shop_qpmj.start;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;

import app.push.MessageDatabase;

/**
 * A fresh process for each test: the app keeps its tab fragments, the logged-in user, the exit
 * flag and the search-history database in static fields, which Robolectric does not reset.
 */
public abstract class StartBase extends AppTestBase {

    @Before
    public void freshProcess() {
        HomeFragment.instance = null;
        QuanziFragment.instance = null;
        MaidongFragment.instance = null;
        ShopcartFragment.instance = null;
        MineFragment.instance = null;
        MainActivity.exitPending = false;
        MainActivity.mainHandler = null;
        MainApplication.setUser(null);
        MessageDatabase.database = null;
    }

    /** The row at position of a list on screen, once it is laid out (frames need the clock to run). */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            idleFor(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /** The home tab, filled from the server. */
    static HomeFragment home() {
        HomeFragment home = HomeFragment.getInstance();
        waitFor(() -> home.resp != null && home.adapter.getItemCount() > 2);
        return home;
    }
}
