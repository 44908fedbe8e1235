/*
 * Fills the category screen from messages sent to a handler. A message with what 200 carries a
 * response, which is stored on the fragment; one top-level row is then selected, the rows are
 * loaded into the adapter and that row's subcategories are shown. A message with what 500 shows
 * its error text in a toast. The fragment is reached only through ClassifyFragment's static
 * accessors and its static lastSelectedId, which ClassifyItemClickListener updates on each tap.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.bean.ClassifyBean;
import com.cyvovik.shop_qpmj.bean.ClassifyResp;
import com.cyvovik.shop_qpmj.fragment.ClassifyFragment;

import java.util.List;

/**
 * 商品分类数据填充Handler（getClassify 的缓存结果 arg1 == 1 先到，网络结果后到）。
 */
public class ClassifyHandler implements Handler.Callback {
    public final ClassifyFragment fragment;

    public ClassifyHandler(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                // The value that setResp returns is what the checks below test, so a null payload
                // skips the whole fill.
                ClassifyResp resp = ClassifyFragment.setResp(fragment, (ClassifyResp) msg.obj);
                if (resp != null && resp.getRet() == 200 && resp.getRows() != null && resp.getRows().size() > 0
                        && ClassifyFragment.getAdapter(fragment) != null) {
                    List<ClassifyBean> rows = resp.getRows();
                    // 选中上次选中的一级分类（没有时选第一个）
                    int selected = ClassifyFragment.lastSelectedId >= 0 && ClassifyFragment.lastSelectedId < rows.size()
                            ? (int) ClassifyFragment.lastSelectedId : 0;
                    // With 5 rows and a remembered index of 7, the range check fails and row 0 is
                    // flagged; a remembered index of 3 flags row 3.
                    rows.get(selected).setIs_select(true);
                    ClassifyFragment.getAdapter(fragment).setData(rows);
                    ClassifyFragment.getAdapter(fragment).notifyDataSetChanged();
                    ClassifyFragment.showCategories(fragment, rows.get(selected));
                }
                // arg1 == 1 marks the cached result that arrives first. The requesting flag is
                // cleared only for the later network answer, so the request still counts as
                // running until then.
                if (msg.arg1 != 1) {
                    ClassifyFragment.setRequesting(fragment, false);
                }
                break;
            case 500:
                if (msg.obj != null) {
                    ClassifyFragment.getMainActivity(fragment).showToast(msg.obj.toString());
                }
                // Any failure ends the request, whatever arg1 holds.
                ClassifyFragment.setRequesting(fragment, false);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
