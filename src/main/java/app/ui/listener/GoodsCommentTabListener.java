/*
 * Maps each comment-filter radio button to a numeric type on the comment fragment. Once a goods
 * item is present, it starts a pull-to-refresh so the list reloads with that type.
 */
package app.ui.listener;

import android.widget.RadioGroup;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailCommentFragment;

public class GoodsCommentTabListener implements RadioGroup.OnCheckedChangeListener {
    public final GoodsDetailCommentFragment fragment;

    public GoodsCommentTabListener(GoodsDetailCommentFragment gdcf) {
        this.fragment = gdcf;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The codes are rb_good 0, rb_bad 1, rb_middle 2 and rb_all 3. Any other checked id falls
        // through the switch and changes nothing.
        switch (checkedId) {
            case R.id.rb_all:
                GoodsDetailCommentFragment.setType(fragment, 3);
                // With no goods set, the new type is only stored and no refresh is started.
                if (GoodsDetailCommentFragment.getGoods(fragment) != null) {
                    fragment.refreshView.startRefresh();
                }
                break;
            case R.id.rb_bad:
                GoodsDetailCommentFragment.setType(fragment, 1);
                if (GoodsDetailCommentFragment.getGoods(fragment) != null) {
                    fragment.refreshView.startRefresh();
                }
                break;
            case R.id.rb_good:
                GoodsDetailCommentFragment.setType(fragment, 0);
                if (GoodsDetailCommentFragment.getGoods(fragment) != null) {
                    fragment.refreshView.startRefresh();
                }
                break;
            case R.id.rb_middle:
                GoodsDetailCommentFragment.setType(fragment, 2);
                if (GoodsDetailCommentFragment.getGoods(fragment) != null) {
                    fragment.refreshView.startRefresh();
                }
                break;
        }
    }
}
