package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import app.listener2.ItemClickListener;
import util.Logger;

/**
 * Row click on the forum list. Position 0 is the header (更多圈子): its row holder takes over the
 * header view's own click, so the search list opens from here; posts act through their buttons.
 */
public class QuanziItemListener implements ItemClickListener {
    public final QuanziFragment outer;

    public QuanziItemListener(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.log("onItemClick position:" + position);
        if (position == 0) {
            new QuanziListClickListener(outer).onClick(view);
        }
    }
}
