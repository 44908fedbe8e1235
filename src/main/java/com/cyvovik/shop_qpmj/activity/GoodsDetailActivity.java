/*
 * Shows one product: detail fragments in the content frame, a bottom bar of action buttons, and
 * the state those buttons act on. onCreate reads the goods from the intent, drops any restored
 * fragments, shows the detail fragment, wires the buttons, and asks the server for the full detail
 * through mHandler. Listener and handler classes read and write goodsDetailResp, goods and is_save
 * through the static helpers. The spec selections and quantity that they set feed addToCart, which
 * checks stock against goodsDetailResp before it sends a cart request. Collect and uncollect
 * requests report back to collectHandler, and updateCollectButton then redraws the button from
 * goods.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import util.Logger;
import util.StringUtils;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.PickerImageLoader;
import com.lzy.imagepicker.view.CropImageView;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsDetailResp;
import com.cyvovik.shop_qpmj.bean.GoodsSpecPriceBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecValueBean;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;
import com.cyvovik.shop_qpmj.fragment.GoodsWebDetailFragment;
import com.cyvovik.shop_qpmj.R;

import app.listener.GoodsDetailMessageHandler;
import app.listener.GoodsDetailCartClickListener;
import app.listener.GoodsDetailShopClickListener;
import app.listener.FavoriteClickListener;
import app.listener.ConsultClickListener;
import app.listener.CartClickListener;
import app.listener.GoodsDetailReloadListener;
import app.listener.GoodsDetailFavoriteHandler;
import app.listener.GoodsDetailCheckoutHandler;
import app.net.ApiRequests;
import app.helper.SpecUtils;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity {

    /**
     * Id taken from the "GoodsId" extra; it is used only when goods is missing or has an empty id.
     */
    public String goodsId;

    public GoodsBean goods;

    public GoodsDetailFragment detailFragment;
    public GoodsWebDetailFragment webDetailFragment;

    public FrameLayout mContent;
    // 切换显示的 Fragment
    public ArrayList<Fragment> mFragments;

    public TextView cartButton;
    public TextView detailButton;
    public TextView buyNowButton;
    /**
     * Backgrounds saved in initViews so that restoreTopButtons can undo greyOutTopButtons.
     */
    private Drawable cartBackground;
    private Drawable buyNowBackground;
    public TextView collectButton;

    public TextView chatButton;
    public TextView commentsButton;

    //商品详情接口返回的商品信息
    public GoodsDetailResp goodsDetailResp;

    //商品规格选中项
    public GoodsSpecValueBean specValue1;
    /**
     * Any of the three spec selections may stay null; the lookups in addToCart turn a null
     * selection into "".
     */
    public GoodsSpecValueBean specValue2;
    public GoodsSpecValueBean specValue3;
    //用户选择的数量
    public int quantity = 1;

    //商品详情获取
    public Handler mHandler = new Handler(new GoodsDetailMessageHandler(this));

    /**
     * Receives the replies to the collect and uncollect requests sent by toggleCollect.
     */
    public Handler collectHandler = new Handler(new GoodsDetailFavoriteHandler(this));
    //商品是否已经收藏的标识（1-已收藏；0-未收藏）
    public int is_save = 0;

    /**
     * Used only for buy-now (opens the checkout page); add-to-cart sends the same request through getUiHandler().
     */
    public Handler cartHandler = new Handler(new GoodsDetailCheckoutHandler(this));

    //供外部监听器访问的方法
    public static GoodsDetailResp getGoodsDetailResp(GoodsDetailActivity activity) {
        return activity.goodsDetailResp;
    }

    public static GoodsBean getGoods(GoodsDetailActivity activity) {
        return activity.goods;
    }

    public static void refreshCollectButton(GoodsDetailActivity activity) {
        activity.updateCollectButton();
    }

    public static void doToggleCollect(GoodsDetailActivity activity) {
        activity.toggleCollect();
    }

    public static int getIsSave(GoodsDetailActivity activity) {
        return activity.is_save;
    }

    /**
     * The setters return the value they stored, so callers can assign and use it in one step.
     */
    public static GoodsDetailResp setGoodsDetailResp(GoodsDetailActivity activity, GoodsDetailResp resp) {
        activity.goodsDetailResp = resp;
        return resp;
    }

    public static GoodsBean setGoods(GoodsDetailActivity activity, GoodsBean goods) {
        activity.goods = goods;
        return goods;
    }

    public static int setIsSave(GoodsDetailActivity activity, int is_save) {
        activity.is_save = is_save;
        return is_save;
    }

    public void initViews(){
        mContent = (FrameLayout)findViewById(R.id.content);

        cartButton = (TextView)findViewById(R.id.button_cart);
        buyNowButton = (TextView)findViewById(R.id.button_buy_now);
        // Captured before any recolouring, so the original drawables are what restoreTopButtons
        // puts back.
        cartBackground = cartButton.getBackground();
        buyNowBackground = buyNowButton.getBackground();

        collectButton = (TextView)findViewById(R.id.button_collect);

        chatButton = (TextView)findViewById(R.id.button_chat);
        commentsButton = (TextView)findViewById(R.id.button_comments);
        detailButton = (TextView)findViewById(R.id.button_detail);
    }

    public void setListeners() {
        cartButton.setOnClickListener(new GoodsDetailCartClickListener(GoodsDetailActivity.this));
        buyNowButton.setOnClickListener(new GoodsDetailReloadListener(GoodsDetailActivity.this));

        collectButton.setOnClickListener(new FavoriteClickListener(GoodsDetailActivity.this));

        chatButton.setOnClickListener(new ConsultClickListener(GoodsDetailActivity.this));
        commentsButton.setOnClickListener(new CartClickListener(GoodsDetailActivity.this));
        detailButton.setOnClickListener(new GoodsDetailShopClickListener(GoodsDetailActivity.this));
    }

    /**
     * Uses the same id rule as requestGoodsDetail. It deletes when is_save is 1 and collects
     * otherwise, and it does not change is_save itself. The new state has to come from the reply
     * side, through setIsSave or updateCollectButton.
     */
    public final void toggleCollect(){
        String gid = goodsId;
        if(goods!=null&&!StringUtils.isEmpty(goods.getId()))
            gid = goods.getId();

        showProgressDialog();
        if(is_save ==1){
            //del collect
            ApiRequests.delCollectGoods(collectHandler,gid);
        }else{
            ApiRequests.collectGoods(collectHandler,gid);
        }
    }

    public void showDetailFragment(){
        showFragment(detailFragment);
    }

    /**
     * The id of goods wins when it is non-empty. For example, goods with id "" falls back to
     * goodsId. If neither is given, gid stays null and is sent as it is.
     */
    public final void requestGoodsDetail() {
        //优先使用传入商品对象的id
        String gid = goodsId;
        if(goods!=null&&!StringUtils.isEmpty(goods.getId()))
            gid = goods.getId();

        showProgressDialog();
        ApiRequests.getGoodsDetail(mHandler,gid);
    }

    public GoodsDetailResp getDetailResp() {
        return goodsDetailResp;
    }

    /**
     * true is buy-now; false puts the item in the cart. Both run the same checks and send the same
     * request, and differ only in the handler that gets the reply.
     */
    public void addToCart(boolean cart){
        // A guest is sent to login and no request is made.
        if(!MainApplication.isLoggedIn()){
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Stops only when both sources of an id are absent; goods alone, even with an empty id,
        // lets the flow go on.
        if(TextUtils.isEmpty(goodsId)&&goods==null){
            showToast("未获取该商品信息");
            return;
        }

        //getSelected specId

        if(cart){
            String gid = goodsId;
            if(goods!=null&&!StringUtils.isEmpty(goods.getId()))
                gid = goods.getId();
            // Unselected specs become "" so that findSpecPrice gets three strings.
            String specValueId1 = specValue1!=null?specValue1.getId():"";
            String specValueId2 = specValue2!=null?specValue2.getId():"";
            String specValueId3 = specValue3!=null?specValue3.getId():"";
            // The spec price list is null until the detail reply has set goodsDetailResp.
            GoodsSpecPriceBean specPrice = SpecUtils.findSpecPrice(specValueId1,specValueId2,specValueId3,goodsDetailResp!=null?goodsDetailResp.getSpecPriceList():null);
            if(specPrice!=null){
                // The quantity may equal the stock: with stock 2, a quantity of 2 passes and a
                // quantity of 3 shows the shortage toast.
                if(quantity<=specPrice.getNum_stock()){
                }else{
                    showToast("库存不足");
                    return;
                }
            }else{
                // With no matching spec price, for example before the detail has loaded or with
                // specs unpicked, this also counts as out of stock.
                showToast("库存不足");
                return;
            }
            String specId = specPrice!=null?specPrice.getId():"";
            showProgressDialog();
            // This branch differs from the other only in the handler that gets the reply:
            // cartHandler here, getUiHandler() below.
            ApiRequests.addShopCart(cartHandler,gid,specId,quantity);
        }else{
            String gid = goodsId;
            if(goods!=null&&!StringUtils.isEmpty(goods.getId()))
                gid = goods.getId();
            String specValueId1 = specValue1!=null?specValue1.getId():"";
            String specValueId2 = specValue2!=null?specValue2.getId():"";
            String specValueId3 = specValue3!=null?specValue3.getId():"";
            GoodsSpecPriceBean specPrice = SpecUtils.findSpecPrice(specValueId1,specValueId2,specValueId3,goodsDetailResp!=null?goodsDetailResp.getSpecPriceList():null);
            if(specPrice!=null){
                if(quantity<=specPrice.getNum_stock()){
                }else{
                    showToast("库存不足");
                    return;
                }
            }else{
                showToast("库存不足");
                return;
            }

            String specId = specPrice!=null?specPrice.getId():"";

            showProgressDialog();
            // The reply goes to the handler supplied by BaseActivity instead of cartHandler.
            ApiRequests.addShopCart(getUiHandler(),gid,specId,quantity);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("商品详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        goodsId = getIntent().getStringExtra("GoodsId");

        // Either extra may be absent; the later id lookups fall back between goods and goodsId.
        goods = (GoodsBean)getIntent().getSerializableExtra("Goods");

        initViews();

        // Fragments restored after recreation are dropped, since new ones are added below.
        if (savedInstanceState != null) {
            Fragment restored;
            // Each pass removes whatever fragment fills the content frame.
            // executePendingTransactions applies the removal at once, so that findFragmentById
            // finds the next fragment instead of the same one again, which would loop forever.
            while ((restored = getSupportFragmentManager().findFragmentById(R.id.content)) != null) {
                getSupportFragmentManager().beginTransaction().remove(restored).commit();
                getSupportFragmentManager().executePendingTransactions();
            }
        }

        // Both fragments must exist before showDetailFragment, which passes detailFragment to
        // showFragment.
        detailFragment = GoodsDetailFragment.newInstance(goods);
        webDetailFragment = GoodsWebDetailFragment.newInstance(goods);

        showDetailFragment();

        // Runs after initViews, because every button it wires is assigned there.
        setListeners();

        requestGoodsDetail();

        // Configures the picker after the screen is built.
        initImagePicker();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_goods_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_shopcart){
            Logger.info("shopcart menu click");
            // The shopping cart needs a logged-in user; guests go to login instead.
            if(MainApplication.isLoggedIn()){

                startActivity(new Intent(getApplicationContext(), ShopcartActivity.class));
            }else{

                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The mFragments list is created on first use. A fragment already added is shown, and a new
     * one is added and recorded. Every other recorded fragment is then hidden, each in its own
     * transaction. For example, showing detail and then the web fragment leaves the list as
     * [detail, web] with detail hidden.
     */
    public final void showFragment(Fragment fragment) {
        if (mFragments == null) {
            mFragments = new ArrayList<Fragment>();
        }
        // 如果该 Fragment 已经被加入，那么直接 show()
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment).commit();
            mFragments.add(fragment);
        }
        // hide()
        for (Fragment f : mFragments) {
            if (f != null && !f.equals(fragment)) {
                getSupportFragmentManager().beginTransaction().hide(f)
                        .commit();
            }
        }
    }

    /**
     * The null checks let this run before initViews has found the buttons.
     */
    public void greyOutTopButtons(){
        if(cartButton!=null)
            cartButton.setBackgroundColor(Color.parseColor("#77e3e3e3"));
        if(buyNowButton!=null)
            buyNowButton.setBackgroundColor(Color.parseColor("#99e3e3e3"));
    }

    public void restoreTopButtons(){
        if(cartButton!=null)
            cartButton.setBackgroundDrawable(cartBackground);
        if(buyNowButton!=null)
            buyNowButton.setBackgroundDrawable(buyNowBackground);
    }

    /**
     * Does nothing while goods is null. Otherwise it derives is_save from goods: 0 stays 0 and any
     * other value becomes 1, so 2 also shows as collected. collectButton must already be found.
     */
    public final void updateCollectButton(){
        if(goods!=null){
            if(goods.getIs_save()==0){
                is_save = 0;
                Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);
                collectButton.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                collectButton.setText("收藏");
            }else{
                is_save = 1;
                Drawable drawable = getResources().getDrawable(R.drawable.icon_collected);
                collectButton.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                collectButton.setText("已收藏");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //图片选择器设置
    public int maxSelectCount = 9;
    public final void initImagePicker(){
        // The settings go on the object returned by getInstance, so they stay in force for any
        // later user of that instance.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);         //显示拍照按钮
        imagePicker.setCrop(false);         //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxSelectCount);      //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //设置裁剪框的形状
        imagePicker.setFocusWidth(800);             //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);            //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                       //保存文件的高度。单位像素
    }
}
