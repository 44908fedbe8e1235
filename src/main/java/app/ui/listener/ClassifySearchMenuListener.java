/*
 * Opens SearchActivity when the search item is chosen in the category page's toolbar; any other
 * item does nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.fragment.ClassifyFragment;

public class ClassifySearchMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ClassifyFragment outer;

    public ClassifySearchMenuListener(ClassifyFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 搜索商品
        if (item.getItemId() == R.id.action_search) {
            Intent intent = new Intent(outer.getActivity(), SearchActivity.class);
            outer.startActivity(intent);
        }
        // False is returned even after the search item is handled, so the click is not reported as
        // consumed.
        return false;
    }
}
