package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import app.listener2.ItemClickListener;
import util.Logger;

/** Row click on the forum list; posts act through their own buttons (position 0 is the ad banner), so it only logs. */
public class QuanziItemListener implements ItemClickListener {
    public final QuanziFragment outer;

    public QuanziItemListener(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.log("onItemClick position:" + position);
    }
}
