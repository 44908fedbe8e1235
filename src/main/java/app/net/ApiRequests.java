package app.net;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.chat.bean.SessionListResp;
import app.config.AppConstants;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.AttrGoodsResp;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.bean.BindThirdPartyResp;
import com.cyvovik.shop_qpmj.bean.ClassifyResp;
import com.cyvovik.shop_qpmj.bean.CommentOrderResp;
import com.cyvovik.shop_qpmj.bean.ConfigResp;
import com.cyvovik.shop_qpmj.bean.ConfirmOrderResp;
import com.cyvovik.shop_qpmj.bean.ForumResp;
import com.cyvovik.shop_qpmj.bean.GoodsDetailResp;
import com.cyvovik.shop_qpmj.bean.GoodsResp;
import com.cyvovik.shop_qpmj.bean.HomeResp;
import com.cyvovik.shop_qpmj.bean.MerchantDetailResp;
import com.cyvovik.shop_qpmj.bean.MerchantResp;
import com.cyvovik.shop_qpmj.bean.OrderDetailResp;
import com.cyvovik.shop_qpmj.bean.OrderResp;
import com.cyvovik.shop_qpmj.bean.PhotoOnlinePicResp;
import com.cyvovik.shop_qpmj.bean.PhotoOnlineResp;
import com.cyvovik.shop_qpmj.bean.PushMsgRecordResp;
import com.cyvovik.shop_qpmj.bean.ShareZhuanqianResp;
import com.cyvovik.shop_qpmj.bean.ShopCartResp;
import com.cyvovik.shop_qpmj.bean.SubmitOrderResp;
import com.cyvovik.shop_qpmj.bean.UserAddressResp;
import com.cyvovik.shop_qpmj.bean.UserFriendResp;
import com.cyvovik.shop_qpmj.bean.UserResp;
import com.cyvovik.shop_qpmj.bean.WXPayUnifiedOrderResp;

import f.c.f.h;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import util.AppUtil;
import util.CryptoUtil;
import util.DeviceUtil;
import util.PrefUtil;
import util.StringUtils;

public class ApiRequests {

    public static <T> void sendRequest(Handler handler, h request, Class<T> respClazz,
                                        f.c.f.c_2 httpMethod, String saveName) {
        if (!StringUtils.isEmpty(saveName)) {
            Serializable object = MainApplication.getInstance().loadObject(saveName);
            if (object != null) {
                Message msg = handler.obtainMessage(200, object);
                msg.arg1 = 1;// 从保存立即加载
                msg.sendToTarget();
            }
        }

        if (StringUtils.isEmpty(AppConstants.userToken)) {
            AppConstants.userToken = MainApplication.getInstance().getString(R.string.ConfigTokenId);
        }
        request.l("zongji", AppConstants.userToken);//添加令牌
        if(MainApplication.isLoggedIn()) {
            request.l("key", MainApplication.getUser().getKey());
        }
        String id = PrefUtil.getString(MainApplication.getInstance(), "key_city_id", "");
        String name = PrefUtil.getString(MainApplication.getInstance(), "key_city_name", "");
        request.l("cityid",id);
        request.l("cityName",name);
        f.c.b_2.Tk().request(httpMethod, request, new JsonResultCallback<>(respClazz, handler, saveName));

    }

    public static void getGoodsByClassify(Handler handler, String id, int orderType, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsByClassifyId";
        h request = new h(apiName);
        request.y("id", id);
        request.y("orderType", orderType + "");
        request.y("page", page + "");
        sendRequest(handler, request, GoodsResp.class, f.c.f.c_2.GET, null);
    }

    public static void getGoodsByMerchant(Handler handler, String id, int orderType, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsByMerchantId";
        h request = new h(apiName);
        request.y("id", id);
        request.y("orderType", orderType + "");
        request.y("page", page + "");
        sendRequest(handler, request, GoodsResp.class, f.c.f.c_2.GET, null);
    }

    public static void collectGoods(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/collectGoods";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.GET, null);
    }

    public static void collectMerchant(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/collectMerchant";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.GET, null);
    }

    public static void getMerchantCollects(Handler handler,int page) {
        String apiName = ApiConfig.HOST + "api/queryMerchantCollect";
        h request = new h(apiName);
        request.y("page", page + "");
        sendRequest(handler, request, MerchantResp.class, f.c.f.c_2.GET, null);
    }


    public static void deleteAddress(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delAddressById";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getClassify(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryClassify";
        h request = new h(apiName);
        sendRequest(handler, request, ClassifyResp.class, f.c.f.c_2.GET, "queryClassify");
    }

    public static void getShopCart(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryGoodsShopCart";
        h request = new h(apiName);
        sendRequest(handler, request, ShopCartResp.class, f.c.f.c_2.GET, null);
    }

    public static void getHome(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryHome";
        h request = new h(apiName);
        sendRequest(handler, request, HomeResp.class, f.c.f.c_2.GET, "queryHome");
    }

    public static void deleteGoodsBrowseRecord(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delGoodsBrowseRecord";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void deleteOrder(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/delOrder";
        h request = new h(apiName);
        request.y("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void deleteShopCart(Handler handler, String ids) {
        String apiName = ApiConfig.HOST + "api/delShopCart";
        h request = new h(apiName);
        request.l("ids", ids);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void deleteUserFriend(Handler handler, String userIdFriend) {
        String apiName = ApiConfig.HOST + "api/delUserFriendRelation";
        h request = new h(apiName);
        request.l("userid_friend", userIdFriend);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void deletePhotoOnline(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/deletePhotoOnline";
        h request = new h(apiName);
        request.l("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void deletePhotoOnlinePic(Handler handler, String ids) {
        String apiName = ApiConfig.HOST + "api/deletePhotoOnlinePic";
        h request = new h(apiName);
        request.l("ids", ids);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getAttrGoods(Handler handler, String goodsId) {
        String apiName = ApiConfig.HOST + "api/queryAttrGoods";
        h request = new h(apiName);
        request.l("goodsid", goodsId);
        sendRequest(handler, request, AttrGoodsResp.class, f.c.f.c_2.POST, null);
    }

    public static void getGoodsDetail(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/queryGoodsDetail";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, GoodsDetailResp.class, f.c.f.c_2.GET, null);
    }

    public static void getMerchantById(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/queryMerchantById";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, MerchantDetailResp.class, f.c.f.c_2.POST, null);
    }

    public static void getMerchantByUserId(Handler handler, String userId) {
        String apiName = ApiConfig.HOST + "api/queryMerchantByUserId";
        h request = new h(apiName);
        request.l("userid", userId);
        sendRequest(handler, request, MerchantResp.class, f.c.f.c_2.POST, null);
    }

    public static void getOrderDetailById(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/queryOrderDetailById";
        h request = new h(apiName);
        request.y("orderid", orderId);
        sendRequest(handler, request, OrderDetailResp.class, f.c.f.c_2.POST, null);
    }

    public static void takeDelivery(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/takeDelivery";
        h request = new h(apiName);
        request.y("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void unbindThirdParty(Handler handler, String thirdParty) {
        String apiName = ApiConfig.HOST + "api/unbindThirdParty";
        h request = new h(apiName);
        request.l("thirdParty", thirdParty);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void rechargeWxpayOrder(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/wxpayUnifiedOrderPay";
        h request = new h(apiName);
        request.l("orderid", orderId);
        sendRequest(handler, request, WXPayUnifiedOrderResp.class, f.c.f.c_2.POST, null);
    }

    public static void payWithBalance(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/yuePay";
        h request = new h(apiName);
        request.l("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void delCollectGoods(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delCollectGoods";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void delCollectMerchant(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delCollectMerchant";
        h request = new h(apiName);
        request.y("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }
    public static void delForumSave(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delForumSave";
        h request = new h(apiName);
        request.l("id", id);
        sendRequest(handler, request, ForumResp.class, f.c.f.c_2.POST, null);
    }

    public static void getGoodsBrowseRecords(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsBrowseRecord";
        h request = new h(apiName);
        request.y("page", page + "");
        sendRequest(handler, request, GoodsResp.class, f.c.f.c_2.GET, null);
    }

    public static void getGoodsCollects(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsCollect";
        h request = new h(apiName);
        request.y("page", page + "");
        sendRequest(handler, request, GoodsResp.class, f.c.f.c_2.GET, null);
    }

    public static void getAddresses(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryAddress";
        h request = new h(apiName);
        sendRequest(handler, request, UserAddressResp.class, f.c.f.c_2.GET, null);
    }

    public static void praiseForum(Handler handler, String title, String id) {
        String apiName = ApiConfig.HOST + "api/praiseForum";
        h request = new h(apiName);
        request.l("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getUserFriends(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryUserFriend";
        h request = new h(apiName);
        sendRequest(handler, request, UserFriendResp.class, f.c.f.c_2.POST, null);
    }

    public static void checkOrder(Handler handler, String orderId, int scoreUse, String couponUse) {
        String apiName = ApiConfig.HOST + "api/checkOrder";
        h request = new h(apiName);
        request.l("orderid", orderId);
        request.l("score", scoreUse);
        request.l("couponid", couponUse);
        sendRequest(handler, request, UserAddressResp.class, f.c.f.c_2.POST, null);
    }

    public static void getTimestamp(Handler handler) {
        String apiName = ApiConfig.HOST + "api/getTimestamp";
        h request = new h(apiName);
        request.y("timestamp", System.currentTimeMillis() + "");
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.GET, null);
    }

    public static void confirmOrder(Handler handler, String ids) {
        String apiName = ApiConfig.HOST + "api/confirmOrder";
        h request = new h(apiName);
        request.y("ids", ids);
        sendRequest(handler, request, ConfirmOrderResp.class, f.c.f.c_2.POST, null);
    }

    public static void getPushMsgRecords(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryPushMsgRecord";
        h request = new h(apiName);
        request.l("page", page);
        sendRequest(handler, request, PushMsgRecordResp.class, f.c.f.c_2.POST, null);
    }

    public static void getShareZhuanqian(Handler handler, int orderId) {
        String apiName = ApiConfig.HOST + "api/queryShareZhuanqian";
        h request = new h(apiName);
        request.l("type", orderId);
        sendRequest(handler, request, ShareZhuanqianResp.class, f.c.f.c_2.POST, null);
    }

    public static void updateShopCartCheck(Handler handler, String id, int isChecked) {
        String apiName = ApiConfig.HOST + "api/updateShopCartCheck";
        h request = new h(apiName);
        request.y("id", id);
        request.y("is_check", isChecked + "");
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.GET, null);
    }

    public static void updateShopCartNum(Handler handler, String id, int num) {
        String apiName = ApiConfig.HOST + "api/updateShopCartNum";
        h request = new h(apiName);
        request.y("id", id);
        request.y("num", num + "");
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.GET, null);
    }

    public static void getPhotoOnlines(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryPhotoOnline";
        h request = new h(apiName);
        request.l("page", page);
        sendRequest(handler, request, PhotoOnlineResp.class, f.c.f.c_2.POST, null);
    }

    public static void sendPhoneCode(Handler handler, String phone, int type) {
        String apiName = ApiConfig.HOST + "api/sendPhoneCode";
        h request = new h(apiName);
        request.l("phone", phone);
        request.l("type", type + "");
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void merchantCall(Handler handler, String merchantId, String phone) {
        String apiName = ApiConfig.HOST + "api/merchantCall";
        h request = new h(apiName);
        request.l("merchantid", merchantId);
        request.l("phone", phone);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getBindThirdParty(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryBindThirdParty";
        h request = new h(apiName);
        sendRequest(handler, request, BindThirdPartyResp.class, f.c.f.c_2.POST, null);
    }

    public static void getOrders(Handler handler, int orderState, int page) {
        String apiName = ApiConfig.HOST + "api/queryOrder";
        h request = new h(apiName);
        request.l("state", orderState + "");
        request.l("page", page + "");
        sendRequest(handler, request, OrderResp.class, f.c.f.c_2.POST, null);
    }

    public static void getUserInfo(Handler handler) {
        String apiName = ApiConfig.HOST + "api/getUserInfo";
        h request = new h(apiName);
        sendRequest(handler, request, UserResp.class, f.c.f.c_2.POST, null);
    }

    public static void logout(Handler handler) {
        String apiName = ApiConfig.HOST + "api/logout";
        h request = new h(apiName);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.GET, null);
    }

    public static void changePassword(Handler handler, String oldPwd, String newPwd) {
        String apiName = ApiConfig.HOST + "api/changePwd";
        h request = new h(apiName);
        request.l("oldpwd", CryptoUtil.hash(oldPwd));
        request.l("newpwd", newPwd);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getOrderDetailList(Handler handler, String orderId, int isComment, int page) {
        String apiName = ApiConfig.HOST + "api/queryOrderDetailList";
        h request = new h(apiName);
        request.y("orderid", orderId);
        request.y("state_comment", isComment + "");
        request.y("page", page + "");
        sendRequest(handler, request, OrderDetailResp.class, f.c.f.c_2.POST, null);
    }

    public static void submitFeedback(Handler handler, String feedback, String contact) {
        String apiName = ApiConfig.FEEDBACK_URL;
        h request = new h(apiName);
        request.y("content", feedback);// 内容
        request.y("contact_info", contact);// 联系方式
        request.y("deviceid", DeviceUtil.getDeviceId(MainApplication.getInstance()));// 设备id
        request.y("clienttype", AppConstants.platformName);// 平台
        request.y("phonebrand", Build.BRAND);
        request.y("phonemodel", Build.MODEL);
        request.y("osversion", Build.VERSION.SDK_INT + "");
        request.y("appversion", AppUtil.getVersionCode(MainApplication.getInstance()) + "");// 软件版本
        request.y("app_package", MainApplication.getInstance().getPackageName());
        request.y("app_name", AppUtil.getAppName(MainApplication.getInstance()));

        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void applyRefund(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/applyRefund";
        h request = new h(apiName);
        request.y("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void uploadFiles(Handler handler, List<File> files) {
        UploadTask uploadTask = new UploadTask(files, handler);
        new Thread(uploadTask).start();
    }

    public static void cancelOrder(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/cancelOrder";
        h request = new h(apiName);
        request.y("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void queryGoods(Handler handler, String key, int orderType, int queryState, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoods";
        h request = new h(apiName);
        request.y("keyword", key);
        request.y("orderType", orderType + "");
        request.y("queryState", queryState + "");
        request.y("page", page + "");
        sendRequest(handler, request, GoodsResp.class, f.c.f.c_2.POST, null);
    }

    public static void bindPushService(Handler handler, String pushUserId, String pushChannelId) {
        String apiName = ApiConfig.HOST + "api/bindPushService";
        h request = new h(apiName);
        request.y("pushuserid", pushUserId);// 推送的UserID
        request.y("pushchannelid", pushChannelId);// 推送的ChannelID

        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void deleteForum(Handler handler, String title, String id) {
        String apiName = ApiConfig.HOST + "api/delForum";
        h request = new h(apiName);
        request.l("id", id);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getForumSaves(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryForumSave";
        h request = new h(apiName);
        request.l("page", page);
        sendRequest(handler, request, ForumResp.class, f.c.f.c_2.POST, null);
    }

    public static void getForums(Handler handler, String key, String type, String merchantId, String userId, String tag, int page) {
        String apiName = ApiConfig.HOST + "api/queryForum";
        h request = new h(apiName);
        request.l("keyword", type);
        request.l("merchantid", merchantId);
        request.l("userid", userId);
        request.l("tag", tag);
        request.l("page", page);
        sendRequest(handler, request, ForumResp.class, f.c.f.c_2.POST, null);
    }

    public static void addCommentOrder(Handler handler, String orderDetailId, int grade, String comment) {
        String apiName = ApiConfig.HOST + "api/addCommentOrder";
        h request = new h(apiName);
        request.y("orderdetailid", orderDetailId);
        request.y("grade", grade + "");
        request.y("content", comment);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.GET, null);
    }

    public static void getOrderComments(Handler handler, String goodId, int grade, int page) {
        String apiName = ApiConfig.HOST + "api/queryOrderComment";
        h request = new h(apiName);
        request.y("goodsid", goodId);
        request.y("grade", grade + "");
        request.y("page", page + "");
        sendRequest(handler, request, CommentOrderResp.class, f.c.f.c_2.GET, null);
    }
    public static void saveForum(Handler handler,String forumId, int isSave) {
        String apiName = ApiConfig.HOST + "api/saveForum";
        h request = new h(apiName);
        request.l("id",forumId);
        request.l("is_save",isSave);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void register(Handler handler, String phone, String pwd, String phoneCode,
                                String inviteCode, int registWay,String thirdParty, String uid, String nickName,
                                String gender, String headUrl, String token, String refreshToken, String expires) {
        String apiName = ApiConfig.HOST + "api/register";
        h request = new h(apiName);
        request.l("phone", phone);// 手机号
        request.l("pwd", pwd);// 密码
        request.l("phoneverifycode", phoneCode);// 手机验证码
        request.l("channel", inviteCode);// 邀请码
        request.l("type",registWay);//注册方式
        request.l("thirdParty",thirdParty);//第三方登录平台
        request.l("uid",uid);//第三方登录账号的唯一标识
        request.l("name",nickName);//昵称
        request.l("gender",gender);//性别
        request.l("iconurl",headUrl);//头像
        request.l("accessToken",token);
        request.l("refreshToken",refreshToken);
        request.l("expiration",expires);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void login(Handler handler, String username, String smsCaptcha,String numCaptcha, int loginWay,
                             String timestamp, String thirdParty, String uid, String nickName,
                             String gender, String headUrl, String token, String refreshToken,
                             String expires) {
        String apiName = ApiConfig.HOST + "api/login";
        h request = new h(apiName);
        request.l("phone", username);
        request.l("username", smsCaptcha);
        request.l("pwd", CryptoUtil.hash(numCaptcha + timestamp));
        request.l("type", loginWay + "");
        request.l("timestamp", timestamp);
        request.l("deviceid", DeviceUtil.getDeviceId(MainApplication.getInstance()));// 设备id
        request.l("imsi", DeviceUtil.getImsi(MainApplication.getInstance()));// 设备imsi
        request.l("clienttype", AppConstants.platformName);// 平台
        request.l("phonebrand", Build.BRAND);
        request.l("phonemodel", Build.MODEL);
        request.l("osversion", Build.VERSION.SDK_INT + "");
        request.l("appversion", AppUtil.getVersionCode(MainApplication.getInstance()) + "");// 软件版本

        request.l("thirdParty",thirdParty);//第三方登录平台
        request.l("uid",uid);//第三方登录账号的唯一标识
        request.l("name",nickName);//昵称
        request.l("gender",gender);//性别
        request.l("iconurl",headUrl);//头像
        request.l("accessToken",token);
        request.l("refreshToken",refreshToken);
        request.l("expiration",expires);
        sendRequest(handler, request, UserResp.class, f.c.f.c_2.POST, null);
    }


    public static void resetPassword(Handler handler, String resetPwd, String phoneEmailCaptcha,
                                     String phoneEmail, String phoneNum, int resetPwdWay) {
        String apiName = ApiConfig.HOST + "api/resetPwd";
        h request = new h(apiName);
        request.l("newpwd", resetPwd);
        request.l("code", phoneEmailCaptcha);
        request.l("email", phoneEmail);
        request.l("phone", phoneNum);
        request.l("type", resetPwdWay + "");
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void completeUserInfo(Handler handler, String nick, String qq, String realName,
                                        String headImg, String signature, String sex, int age, String career) {
        String apiName = ApiConfig.HOST + "api/regUserInfo";
        h request = new h(apiName);
        request.l("username", nick);
        request.l("qq", qq);
        request.l("truename", realName);
        request.l("headimg", headImg);
        request.l("intro", signature);
        request.l("sex", sex);
        request.l("age", age + "");
        request.l("job", career);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void addShopCart(Handler handler, String goodsId, String goodSpec, int number) {
        String apiName = ApiConfig.HOST + "api/addShopCart";
        h request = new h(apiName);
        request.l("goodsid", goodsId);
        request.l("goodsspecpriceid", goodSpec);
        request.l("num_buy", number + "");
        sendRequest(handler, request, ShopCartResp.class, f.c.f.c_2.POST, null);
    }

    public static void addAddress(Handler handler, String name, String phone, String zipCode, String detailAddress,String address, int isDefault) {
        String apiName = ApiConfig.HOST + "api/addAddress";
        h request = new h(apiName);
        request.y("name", name);
        request.y("phone", phone);
        request.y("postalcode", zipCode);
        request.y("area",detailAddress);
        request.y("address", address);
        request.y("is_default", isDefault + "");
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void updateAddressById(Handler handler, String id, String name, String phone,
                                         String zipCode, String detailAddress,String address, int isDefault) {
        String apiName = ApiConfig.HOST + "api/updateAddressById";
        h request = new h(apiName);
        request.y("id", id);
        request.y("name", name);
        request.y("phone", phone);
        request.y("postalcode", zipCode);
        request.y("area",detailAddress);
        request.y("address", address);
        request.y("is_default", isDefault + "");
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void submitOrder(Handler handler, String ids, String addressId, String wuliuId,
                                   String remark, String pwd, String timestamp) {
        String apiName = ApiConfig.HOST + "api/submitOrder";
        h request = new h(apiName);
        request.l("ids", ids);// 购物车id
        request.l("addressId", addressId);// 收货地址
        request.l("wuliuId", wuliuId);// 物流id
        request.l("remark_user", remark);// 用户备注
        if (!TextUtils.isEmpty(pwd)) {// 有密码
            request.l("pwd", CryptoUtil.hash(CryptoUtil.hash(pwd) + timestamp));// 支付密码
            request.l("timestamp", timestamp);// 时间戳
        } else {
            request.l("pwd", "");// 支付密码
            request.l("timestamp", "");// 时间戳
        }
        sendRequest(handler, request, SubmitOrderResp.class, f.c.f.c_2.POST, null);
    }

    public static void getConfig(Handler handler, int screenWidth, int screenHeight) {
        String apiName = ApiConfig.HOST + "api/queryConfig" + "?sWidth=" + screenWidth
                + "&sHeight=" + screenHeight;
        h request = new h(apiName);
        sendRequest(handler, request, ConfigResp.class, f.c.f.c_2.GET, "config_cache");
    }

    public static void addForum(Handler handler, String key, String title, String content, String imgs, String tag) {
        String apiName = ApiConfig.HOST + "api/addForum";
        h request = new h(apiName);
        request.l("title", title);
        request.l("content", content);
        request.l("pics", imgs);
        request.l("tag", tag);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void queryMerchants(Handler handler, String id, String shopName,
                                      int merchantType, int isAssCood) {
        String apiName = ApiConfig.HOST + "api/queryMerchant";
        h request = new h(apiName);
        request.l("classifyid", id);
        request.l("keyword", shopName);
        request.l("returnClassify", merchantType);
        request.l("page", isAssCood);
        sendRequest(handler, request, MerchantResp.class, f.c.f.c_2.POST, null);
    }

    public static void addShareRecord(Handler handler, String title, String content, String pic,
                                      String url, String shareMedia,int type, String param) {
        String apiName = ApiConfig.HOST + "api/addShareRecord";
        h request = new h(apiName);
        request.l("title", title);
        request.l("content", content);
        request.l("pic", pic);
        request.l("url", url);
        request.l("share_media", shareMedia);
        request.l("type", type);
        request.l("param", param);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getPhotoOnlinePics(Handler handler, String id, int page) {
        String apiName = ApiConfig.HOST + "api/queryPhotoOnlinePic";
        h request = new h(apiName);
        request.l("photoid", id);
        request.l("page", page);
        sendRequest(handler, request, PhotoOnlinePicResp.class, f.c.f.c_2.POST, null);
    }

    public static void addPhotoOnlinePic(Handler handler, String id, String imgList) {
        String apiName = ApiConfig.HOST + "api/addPhotoOnlinePic";
        h request = new h(apiName);
        request.l("photoid", id);
        request.l("pics", imgList);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void addUserFriend(Handler handler, String userId) {
        String apiName = ApiConfig.HOST + "api/addUserFriendRelation";
        h request = new h(apiName);
        request.l("userid_friend", userId);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void bindThirdParty(Handler handler, String thirdParty, String uid, String nickName, String gender, String headUrl, String token, String refreshToken, String expires) {
        String apiName = ApiConfig.HOST + "api/bindThirdParty";
        h request = new h(apiName);
        request.l("thirdParty",thirdParty);//第三方登录平台
        request.l("uid",uid);//第三方登录账号的唯一标识
        request.l("name",nickName);//昵称
        request.l("gender",gender);//性别
        request.l("iconurl",headUrl);//头像
        request.l("accessToken",token);
        request.l("refreshToken",refreshToken);
        request.l("expiration",expires);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void getConversations(Handler handler, String apiKey, String authKey, String userId) {
        String host = PrefUtil.getString(MainApplication.getInstance(), "talk_base_url","http://203.0.113.10/TalkModel/");
        String apiName = host + "api/queryConversation";
        h request = new h(apiName);
        request.l("api_key", apiKey);
        request.l("auth_key", authKey);
        request.l("userid", userId);
        sendRequest(handler, request, SessionListResp.class, f.c.f.c_2.POST, "queryConversation");
    }

    public static void deleteConversation(Handler handler, String apiKey, String authKey, String userId, String conversationId) {
        String host = PrefUtil.getString(MainApplication.getInstance(), "talk_base_url","http://203.0.113.10/TalkModel/");
        String apiName = host + "api/delConversation";
        h request = new h(apiName);
        request.l("api_key", apiKey);
        request.l("auth_key", authKey);
        request.l("userid", userId);
        request.l("conversationid", conversationId);
        sendRequest(handler, request, BaseResp.class, f.c.f.c_2.POST, null);
    }

    public static void rechargeWxpay(Handler handler, double recharge) {
        String apiName = ApiConfig.HOST + "api/wxpayUnifiedOrderRecharge";
        h request = new h(apiName);
        request.l("price", recharge);
        sendRequest(handler, request, WXPayUnifiedOrderResp.class, f.c.f.c_2.POST, null);
    }
}
