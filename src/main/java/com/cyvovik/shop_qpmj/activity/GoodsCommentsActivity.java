/*
 * Shows the comments of the goods passed in the "Goods" extra by hosting
 * GoodsDetailCommentFragment in the content frame under an up-enabled toolbar.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailCommentFragment;

public class GoodsCommentsActivity extends BaseActivity {

    public GoodsBean goods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_proxy);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This is null when the extra is missing, and it is handed to the fragment unchanged.
        goods = (GoodsBean)getIntent().getSerializableExtra("Goods");

        // After recreation the FragmentManager restores the fragment on its own, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            GoodsDetailCommentFragment commentsFragment = GoodsDetailCommentFragment.newInstance(goods);
            getSupportFragmentManager().beginTransaction().add(R.id.content,commentsFragment,"").commit();
        }
    }
}
