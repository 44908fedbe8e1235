package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

import java.lang.reflect.Field;

import org.junit.Test;

import app.net.ApiConfig;
import app.net.ApiRequests;
import util.PrefUtil;

/** The Mine page, the buyer account pages and the seller tools. */
public class MineTest extends AccountTestBase {

    /** Pulls the Mine page down, as the user's drag ends: the refresh layout's listener runs. */
    static void pullDown(MineFragment mine) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(mine.refreshLayout)).onRefresh();
    }

    /** Name, counts and order badges from the login; a pull reloads the user from the server. */
    @Test
    public void minePageShowsUserCountsAndRefreshes() throws Exception {
        MainActivity main = startLoggedIn();
        MineFragment mine = mineTab(main);
        View root = mine.rootView;
        assertEquals("张三", text(root, R.id.settings_person_name));
        assertTrue(mine.count_dsh.isShowBadge());      // seed order 9001 waits for receipt
        assertFalse(mine.count_dfk.isShowBadge());     // nothing to pay

        call(h -> ApiRequests.completeUserInfo(h, "麦动用户", "10001", "张三丰", "", "", "男", 28, "店主"));
        pullDown(mine);
        waitFor(() -> "张三丰".equals(text(root, R.id.settings_person_name)));
    }

    /** The role switch shows the seller tools and is kept; 商品发布 opens the seller page. */
    @Test
    public void roleSwitchShowsSellerTools() {
        MainActivity main = startLoggedIn();
        MineFragment mine = mineTab(main);
        View wallet = mine.rootView.findViewById(R.id.wallet_layout);
        View publish = mine.rootView.findViewById(R.id.tv_shop_goods_publish);
        assertEquals("切换为卖家", mine.user_type_change.getText().toString());
        assertTrue(wallet.isShown());
        assertFalse(publish.isShown());
        mine.user_type_change.performClick();
        assertEquals("切换为买家", mine.user_type_change.getText().toString());
        assertFalse(wallet.isShown());
        assertTrue(publish.isShown());
        assertFalse(PrefUtil.getBoolean(main, "is_person", true));

        mine.rootView.findViewById(R.id.tv_shop_goods_publish).performClick();
        WebActivity page = next(main, WebActivity.class);
        assertEquals(ApiConfig.HOST + "mobile/goods_add", page.getIntent().getStringExtra("url"));
        assertEquals("商品发布", page.getIntent().getStringExtra("title"));
    }

    /** Each row of 我的 reads what it opens; 我的钱包 opens the wallet page. */
    @Test
    public void rowsOpenWhatTheyRead() {
        MainActivity main = startLoggedIn();
        View root = mineTab(main).rootView;
        for (String row : new String[]{"店铺收藏", "商品收藏", "浏览记录", "交易记录", "我的钱包"}) {
            tapText(root, row);
            Intent page = started(main, WebActivity.class);
            assertEquals(row, page.getStringExtra("title"));
            if (row.equals("我的钱包")) {
                assertEquals(ApiConfig.HOST + "mobile/my_qianbao.html", page.getStringExtra("url"));
            }
        }
        tapText(root, "设置");
        started(main, SettingsActivity.class);
        tapText(root, "个人资料");
        started(main, UserInfoActivity.class);
    }

    /** Logged out, the account pages and the pull ask for login; 客户服务 needs none. */
    @Test
    public void loggedOutPagesAskForLogin() throws Exception {
        MainActivity main = startApp();
        MineFragment mine = mineTab(main);
        assertEquals("未登录", text(mine.rootView, R.id.settings_person_name));
        mine.rootView.findViewById(R.id.wallet_layout).performClick();
        next(main, LoginActivity.class);
        pullDown(mine);
        next(main, LoginActivity.class);

        mine.rootView.findViewById(R.id.contact_layout).performClick();
        WebActivity kefu = next(main, WebActivity.class);
        assertEquals(ApiConfig.HOST + "mobile/kefu.html", kefu.getIntent().getStringExtra("url"));
    }
}
