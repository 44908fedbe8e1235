/*
 * Checks a goods item's comments in two ways: the comment row on the goods page, which starts a
 * WebActivity, and the native GoodsCommentsActivity list. The native list is built directly with
 * the loaded goods. It is checked for its count labels, its grade filters, a failed load-more and
 * a recreate.
 */
package com.cyvovik.shop_qpmj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsCommentsActivity;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailCommentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.net.ApiConfig;

/** A goods item's comments, the web page from the goods page and the native list with its filters. */
public class GoodsCommentsTest extends GoodsTestBase {

    @Test
    public void commentsRowOpensTheCommentPage() {
        GoodsDetailActivity detail = openGoodsFromHome("保温杯 500ml");
        // The cup opened from home is goods 2; its comment row starts the web page titled 商品评论 for
        // that id.
        detail.detailFragment.getView().findViewById(R.id.main_act_linear_goods_detail_num_comments).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("商品评论", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("mobile/goods_comment?goodsid=2"));
    }

    @Test
    public void nativeListFiltersByGrade() {
        GoodsDetailActivity detail = openGoodsFromHome("保温杯 500ml");
        // Built directly with the detail's loaded goods under the extra Goods; setup() runs it
        // through create, start and resume.
        Intent intent = new Intent(detail, GoodsCommentsActivity.class).putExtra("Goods", detail.goods);
        ActivityController<GoodsCommentsActivity> controller = Robolectric.buildActivity(GoodsCommentsActivity.class, intent).setup();
        GoodsCommentsActivity comments = controller.get();
        // The activity's first fragment is taken as the comment list.
        GoodsDetailCommentFragment list = (GoodsDetailCommentFragment) comments.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> list.mData.size() == 2);
        assertEquals("全部(2)", ((RadioButton) list.getView().findViewById(R.id.rb_all)).getText().toString());
        // There are two comments in all, and 好评(50%) means one of the two is good; the
        // middle-grade filter below leaves the other one.
        assertEquals("好评(50%)", ((RadioButton) list.getView().findViewById(R.id.rb_good)).getText().toString());
        list.getView().findViewById(R.id.rb_middle).performClick();
        waitFor(() -> list.mData.size() == 1);
        assertEquals("杯盖有点紧", list.mData.get(0).getContent());

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        String host = ApiConfig.HOST;
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(list.refreshView);
        waitFor(() -> !list.refreshView.mPullLoading);
        // The refused load-more leaves the page index at 1.
        assertEquals(1, GoodsDetailCommentFragment.getPage(list));
        ApiConfig.HOST = host;

        list.getView().findViewById(R.id.rb_bad).performClick();
        // No comment has a bad grade, so this filter empties the list.
        waitFor(() -> list.mData.isEmpty());

        // a turned screen shows one list, not a new one over the restored one
        controller.recreate();
        // After recreate the restored fragment manager must hold only one fragment, so the list is
        // not added twice.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }
}
