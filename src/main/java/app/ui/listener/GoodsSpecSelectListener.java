/*
 * Records the tag picked in one spec's tag layout. It looks up the matching value bean, sets it as
 * the spec name's current value, keeps the shared index set down to that one index, and then asks
 * the fragment to refresh spec positions.
 */
package app.ui.listener;

import com.hhl.library.FlowTagLayout;
import com.cyvovik.shop_qpmj.bean.GoodsSpecNameBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecValueBean;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

import com.hhl.library.OnTagSelectListener;

import java.util.HashSet;
import java.util.List;

public class GoodsSpecSelectListener implements OnTagSelectListener {
    public final GoodsDetailFragment fragment;
    public final GoodsSpecNameBean specName;
    public final List specValues;
    public final HashSet selectedSet;

    public GoodsSpecSelectListener(GoodsDetailFragment goodsDetailFragment, GoodsSpecNameBean goodsSpecNameBean, List values, HashSet intSet) {
        this.fragment = goodsDetailFragment;
        this.specName = goodsSpecNameBean;
        this.specValues = values;
        this.selectedSet = intSet;
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        // A null or empty selection list leaves the previous value and the set as they were.
        if (selectedList != null && selectedList.size() > 0) {
            // Only the first index counts; for example, a list of [2] selects specValues.get(2).
            int selectIndex = selectedList.get(0);
            GoodsSpecValueBean bean = (GoodsSpecValueBean) specValues.get(selectIndex);
            specName.setCurrentSelectedValue(bean);

            // Clearing before adding keeps exactly one index in the set.
            selectedSet.clear();
            selectedSet.add(selectIndex);
            GoodsDetailFragment.refreshSpecPositions(fragment);
        }
    }
}
