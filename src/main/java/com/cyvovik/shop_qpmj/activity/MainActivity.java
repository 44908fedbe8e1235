/*
 * Runs the app's main screen: a FragmentTabHost with six tabs, built from the parallel arrays
 * titles, tabIcons, fragments and fragmentArray, and a ViewPager fed by MainPagerAdapter. The tab,
 * page, touch and handler listeners are separate classes that get this activity and reach its
 * state through the public fields and static accessors. onCreate builds the views, requests
 * permissions, starts an update check, asks for config sized to the screen, and can auto-login
 * from stored preferences. It then sets up the image picker and routes any deep link in the
 * launching Intent, and onNewIntent routes later links the same way. A static exitPending flag
 * turns back presses into a two-step exit, and onStart/onStop record in preferences whether this
 * page is visible.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import util.ActivityStackUtil;
import util.Logger;
import util.PrefUtil;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.cyvovik.shop_qpmj.fragment.ClassifyFragment;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;
import com.cyvovik.shop_qpmj.R;

import com.lzy.imagepicker.loader.PickerImageLoader;

import app.listener.MainAutoRefreshTask;
import app.listener.MainConfigResultHandler;
import app.listener.MainHandlerCallback;
import app.shop.main.listener.MainPageChangeListener;
import app.listener.MainPagerAdapter;
import app.listener.MainQuanziTouchListener;
import app.listener.MainTabChangeListener;
import app.listener.MainTabTouchListener;
import app.net.ApiConfig;
import app.net.ApiRequests;
import app.config.AppConstants;
import app.helper.LoginManager;
import app.helper.UrlRouter;
import app.model.RandomUtil;
import app.update.ApkUtil;
import app.update.AppUpdater;
import app.update.UpdateManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends BaseActivity {
    /**
     * Filled from string resources in init(), before initView() runs, because newTabSpec and
     * createTabView both index into it.
     */
    public String[] titles;
    /**
     * Index i of titles, tabIcons, fragments and fragmentArray describes the same tab. The
     * initView loop runs to fragmentArray.length, so the other arrays must be at least that long.
     */
    public int[] tabIcons = {2131165674, 2131165683, 2131165677, 2131165686, 2131165680, R.drawable.tab_classify};
    public Class[] fragments = {HomeFragment.class, QuanziFragment.class, MaidongFragment.class, ShopcartFragment.class, MineFragment.class, ClassifyFragment.class};
    /**
     * These instances are collected into fragmentList, while tabHost.addTab receives only the
     * classes from fragments.
     */
    public Fragment[] fragmentArray = new Fragment[]{HomeFragment.getInstance(), QuanziFragment.getInstance(), MaidongFragment.getInstance(), ShopcartFragment.getInstance(), MineFragment.getInstance(), new ClassifyFragment()};
    public FragmentTabHost tabHost;

    public ViewPager mViewPager;

    /**
     * Static, so one value is shared by every instance. handleBackExit sets it on the first back
     * press, and setExitPending is the other writer in this class.
     */
    public static Boolean exitPending = false;
    /**
     * Receives the reply to the ApiRequests.getConfig call made in onCreate, and
     * MainConfigResultHandler processes it.
     */
    public Handler callbackHandler = new Handler(new MainConfigResultHandler(this));

    public List<Fragment> fragmentList;

    //小红点
    public View ivHome = null;
    /**
     * Both dot views are assigned in createTabView, ivHome for tab position 2 and ivMy for
     * position 4. refreshMsgDotVisibility relies on initView having run first, which onCreate does
     * before onResume.
     */
    public View ivMy = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before init(), because initView looks up the tab host and pager
        // in it.
        setContentView(2131427375);
        init();

        requestRequiredPermissions();

        // Appends four random digits as the r parameter, so the version URL changes on each
        // launch, for example "?r=" followed by four digits.
        String url = ApiConfig.HOST + ApiConfig.versionPath + "?r=" + RandomUtil.randomDigits(4);
        UpdateManager.checkUpdate(this, url, true, AppConstants.userId, null, null);

        // The screen's pixel width and height are sent with the config request, and the reply is
        // posted to callbackHandler.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        ApiRequests.getConfig(callbackHandler, dm.widthPixels, dm.heightPixels);

        // Auto-login needs the flag plus a non-empty stored username and pwd. The "" defaults make
        // missing preferences skip the login.
        final boolean autoLogin = PrefUtil.getBoolean(getApplication(), "key_auto_login", false);
        if (autoLogin) {
            final String storedUsername = PrefUtil.getString(getApplication(), "key_username", "");
            final String storedPwd = PrefUtil.getString(getApplication(), "key_pwd", "");
            if (!TextUtils.isEmpty(storedUsername) && !TextUtils.isEmpty(storedPwd)) {
                final String decodedPwd = storedPwd; // key_pwd holds the digest the server checks
                LoginManager loginManager = new LoginManager();
                loginManager.startAccountLogin(this, storedUsername, decodedPwd, false, false);
            }
        }

        initImagePicker();

        // mainHandler is static, so it stays null until the first onCreate reaches this point, and
        // each new instance replaces it.
        mainHandler = new Handler(new MainHandlerCallback(this));

        // Routing runs last, after the views and the image picker are ready, so a target opened
        // from the link starts on top of a fully built main screen.
        handleIntentData();
    }

    /**
     * ImagePicker is a singleton, so these settings apply to every picker opened afterwards:
     * camera shown, no crop, up to 9 images, an 800x800 focus box and 1000x1000 output.
     */
    public final void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());
        imagePicker.setShowCamera(true);                         //显示拍照按钮
        imagePicker.setCrop(false);         //是否裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);            //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);        //裁剪框的形状
        imagePicker.setFocusWidth(800);                                             //裁剪框的宽度
        imagePicker.setFocusHeight(800);                                            //裁剪框的高度
        imagePicker.setOutPutX(1000);                                   //保存文件的宽度
        imagePicker.setOutPutY(1000);                                  //保存文件的高度
    }

    /**
     * Routes the data Uri of the current Intent. A non-empty url parameter takes precedence and is
     * opened in WebActivity only when it is http or https on the same host as ApiConfig.HOST. If
     * url is empty or missing, a goodsid parameter opens GoodsDetailActivity instead. Any
     * exception, for example from decoding, is printed and swallowed.
     */
    public final void handleIntentData() {
        try {
            final Intent intent = getIntent();
            final Uri uri = intent.getData();
            // No data Uri means an ordinary launch, so there is nothing to route.
            if (uri == null) return;
            final String url = uri.getQueryParameter("url");
            Logger.log("onNewIntent url:" + url);
            if (!TextUtils.isEmpty(url)) {
                // getQueryParameter has already decoded the value once. URLDecoder applies a
                // second pass, so a leftover "%2F" becomes "/" and "+" becomes a space.
                final String decodedUrl = URLDecoder.decode(url, "UTF-8");
                final Uri target = Uri.parse(decodedUrl);
                final String ownHost = Uri.parse(ApiConfig.HOST).getHost();
                // The scheme and host are compared case-insensitively. If ApiConfig.HOST yields no
                // host, nothing opens, and a url on another host is dropped without falling back
                // to goodsid.
                if (("https".equalsIgnoreCase(target.getScheme()) || "http".equalsIgnoreCase(target.getScheme()))
                        && ownHost != null && ownHost.equalsIgnoreCase(target.getHost())) {
                    Intent intent1 = new Intent(MainActivity.this, WebActivity.class);
                    intent1.putExtra("url", decodedUrl);
                    startActivity(intent1);
                }
            } else {
                // goodsid is read only when url is empty or missing.
                final String goodsId = uri.getQueryParameter("goodsid");
                if (!TextUtils.isEmpty(goodsId)) {
                    Logger.log("onNewIntent goodsid:" + goodsId);
                    Intent intent1 = new Intent(MainActivity.this, GoodsDetailActivity.class);
                    intent1.putExtra("GoodsId", goodsId);
                    startActivity(intent1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.log("onNewIntent");
        super.onNewIntent(intent);
        // handleIntentData reads getIntent(), so the new Intent must be stored first, or the
        // original launch Intent would be routed again.
        setIntent(intent);
        handleIntentData();
    }

    public final void init() {
        // Six titles in tab order, matching the positions in tabIcons and fragments.
        titles = new String[]{getResources().getString(2131689770), getResources().getString(2131689825), getResources().getString(2131689787), getResources().getString(2131689864), getResources().getString(2131689788), getResources().getString(R.string.title_classify)};

        initView();
        setupListeners();
    }

    public final void initView() {
        tabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
        mViewPager = (ViewPager) findViewById(2131231446);
        fragmentList = new ArrayList<>();

        // setup must run before any addTab call, binding the tabs to the support FragmentManager
        // and the tabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // 去除分割线
        tabHost.getTabWidget().setDividerDrawable(null);

        // getChildAt(i) only exists after addTab for that index, so styling and touch listeners
        // are applied inside the same loop pass.
        for (int i = 0; i < fragmentArray.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(titles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, fragments[i], null);
            fragmentList.add(fragmentArray[i]);

            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE);


            // Only the first two tabs get custom touch listeners; the other tabs keep default
            // touch handling.
            if (i == 0) {
                tabHost.getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(this));
            } else if (i == 1) {
                tabHost.getTabWidget().getChildAt(i).setOnTouchListener(new MainQuanziTouchListener(this));
            }
        }

        // The adapter is set here, and setupListeners runs afterwards to attach the listeners that
        // link tab changes and page changes.
        mViewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
    }

    public final void setupListeners() {
        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
    }


    /**
     * Inflates one tab indicator showing the icon and title for that position. For positions 2 and
     * 4 it also keeps the view with that id in ivHome or ivMy, which is later shown or hidden as a
     * red dot.
     */
    public final View createTabView(final int position) {
        View view = LayoutInflater.from(this).inflate(2131427603, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.image);
        TextView tabText = (TextView) view.findViewById(R.id.title);

        if (position == 2) {//麦动页加小红点
            ivHome = view.findViewById(2131231224);
        } else if (position == 4) {//我的页面加小红点
            ivMy = view.findViewById(2131231224);
        }

        tabIcon.setImageResource(tabIcons[position]);
        tabText.setText(titles[position]);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The dots are recomputed from preferences each time the screen resumes.
        refreshMsgDotVisibility();
    }

    @Override
    public void onBackPressed() {
        handleBackExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 carries a "result" string, logged as a scan result and passed to
        // UrlRouter.openLink. A null data Intent is ignored.
        if (requestCode == 100 && data != null) {
            final String result = data.getStringExtra("result");
            Logger.log("scan result:" + result);
            UrlRouter.openLink(MainActivity.this, result);
        }

        // Installs the downloaded APK only when returning from the install-permission request with
        // RESULT_OK and a non-empty AppUpdater.apkPath.
        if (requestCode == ApkUtil.REQUEST_INSTALL_PERMISSION && resultCode == RESULT_OK && !TextUtils.isEmpty(AppUpdater.apkPath)) {
            ApkUtil.installApk(MainActivity.this, AppUpdater.apkPath);
        }
        // super runs for every result, so the support FragmentActivity can still dispatch results
        // for requests its fragments started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first back press sets exitPending, shows a toast and schedules MainAutoRefreshTask to
     * run after 2000 ms on a new Timer. A press while exitPending is still true finishes every
     * activity in ActivityStackUtil and then this one.
     */
    public void handleBackExit() {
        if (!exitPending) {
            exitPending = true;
            showToastResId(2131689743);
            new Timer().schedule(new MainAutoRefreshTask(MainActivity.this), 2000);
        } else {
            ActivityStackUtil.finishAllActivities();
            finish();
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * These static accessors give outside listener classes access to this instance's pager, tab
     * host, fragments and dots.
     */
    public static ViewPager getViewPagerOf(MainActivity a) { return a.mViewPager; }
    public static FragmentTabHost getTabHost(MainActivity a) { return a.tabHost; }
    public static List<Fragment> getFragmentList(MainActivity a) { return a.fragmentList; }
    public static Fragment[] getFragments(MainActivity a) { return a.fragmentArray; }
    public static void refreshMsgDots(MainActivity a) { a.refreshMsgDotVisibility(); }
    public static void setExitPending(boolean pending) { exitPending = pending; }

    /**
     * The "hasNewMsg" preference drives ivHome (tab 2) and "hasNewMsgMy" drives ivMy (tab 4). A
     * missing key defaults to false, which hides the dot with GONE.
     */
    public final void refreshMsgDotVisibility() {
        boolean hasNewMsg = PrefUtil.getBoolean(getApplication(), "hasNewMsg", false);
        if (hasNewMsg) {
            ivHome.setVisibility(View.VISIBLE);
        } else {
            ivHome.setVisibility(View.GONE);
        }
        hasNewMsg = PrefUtil.getBoolean(getApplication(), "hasNewMsgMy", false);
        if (hasNewMsg) {
            ivMy.setVisibility(View.VISIBLE);
        } else {
            ivMy.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Logger.log("onStart Main Page");

        // Set true here and false in onStop, so the key is true only while this page is started.
        PrefUtil.putBoolean(getApplication(), "key_main_page_is_active", true);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("onStop Main Page");
        PrefUtil.putBoolean(getApplication(), "key_main_page_is_active", false);
    }

    /**
     * Static handler assigned in onCreate with MainHandlerCallback.
     */
    public static Handler mainHandler = null;

}
