package app.jsbridge.host;

/**
 * JS-Native方法定义Host
 */

public interface JsNavigationHost {
    //打开网页
    void openUrl(String propertys);

    //获取登录信息
    void getLoginInfo(String propertys);

    //转向登录界面
    void toLoginPage(String propertys);

    //转向注册界面
    void toRegisterPage(String propertys);

    //显示加载提示
    void showProgressDialog(String propertys);

    //取消加载提示
    void dismissProgressDialog(String propertys);

    //解析二维码
    void scanQrCode(String propertys);

    //搜索界面
    void toSearchPage(String propertys);

    //商品详情
    void toGoodsDetail(String propertys);

    //商家首页
    void toMerchantIndex(String propertys);

    //商品分类
    void toGoodsClassifyList(String propertys);

    //购物车
    void toShopCartPage(String propertys);

    //图片预览
    void imagePreview(String propertys);

    //分享第三方
    void shareThirdParty(String propertys);

    //充值界面
    void toRechargePage(String propertys);

    //聊天界面
    void toChatPage(String propertys);

    //自定义标题
    void setCustomTitle(String propertys);

    //拍照上传
    void uploadPicture(String propertys);

    //商家动态列表
    void merchantForumList(String propertys);

    //微信支付
    void payWeixin(String propertys);

    //支付宝支付
    void payAlipay(String propertys);
}
