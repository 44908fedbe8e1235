/*
 * Opens QuanziListActivity from the Quanzi fragment with no extras and no login check, unlike the
 * add action in the Quanzi toolbar menu.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.QuanziListActivity;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

public class QuanziListClickListener implements View.OnClickListener {
    public final QuanziFragment outer;

    public QuanziListClickListener(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.getActivity(), QuanziListActivity.class);
        outer.startActivity(intent);
    }
}
