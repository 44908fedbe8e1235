/*
 * Builds and sends the app's HTTP calls to its server. Each public method assembles a
 * RequestParams for one endpoint and hands it to sendRequest, along with the class the reply
 * should become. Most endpoints sit under ApiConfig.HOST; feedback goes to ApiConfig.FEEDBACK_URL,
 * and the chat calls use a host read from preferences. sendRequest can first replay a stored
 * earlier reply to the caller's Handler, then adds the shared token, login key and city fields,
 * and starts an asynchronous xUtils request whose callback is bound to that same Handler. Callers
 * never get a return value: results arrive as Handler messages, and a call with a storage key may
 * reach the Handler once from storage before the network reply. uploadFiles alone skips
 * sendRequest and runs an UploadTask on its own thread, while shared state lives in
 * AppConstants.userToken, the logged-in user on MainApplication and the city entries in PrefUtil.
 */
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

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import util.AppUtil;
import util.CryptoUtil;
import util.DeviceUtil;
import util.PrefUtil;
import util.StringUtils;

/**
 * Holder of static request builders only; it declares no fields, so every call starts from a fresh
 * RequestParams and any shared state comes from the application singleton, AppConstants or
 * preferences.
 */
public class ApiRequests {

    /**
     * Sends one prepared request without blocking. respClazz is handed to the callback as the
     * target type, and httpMethod chooses GET or POST. saveName serves both as the storage key to
     * replay from and as a value passed on to the callback; null or empty skips the replay. The
     * request is changed in place by the common parameters added below, so a RequestParams object
     * passed in should not be expected to stay as the caller built it.
     */
    public static <T> void sendRequest(Handler handler, RequestParams request, Class<T> respClazz,
                                        HttpMethod httpMethod, String saveName) {
        // StringUtils.isEmpty guards the lookup, so the many builders that pass null never touch
        // stored objects.
        if (!StringUtils.isEmpty(saveName)) {
            Serializable object = MainApplication.getInstance().loadObject(saveName);
            // Only a non-null stored object is posted; otherwise the handler hears about this call
            // only through the network callback.
            if (object != null) {
                // The replay uses what code 200 with the stored object as obj. It is queued before
                // the network request is even started, so a handler can show old data at once and
                // then tell it apart from later messages by the arg1 flag set on the next line.
                Message msg = handler.obtainMessage(200, object);
                msg.arg1 = 1;// 从保存立即加载
                msg.sendToTarget();
            }
        }

        // The token is filled lazily from the ConfigTokenId string resource and written back into
        // the static field, so later calls skip this branch until something empties
        // AppConstants.userToken again.
        if (StringUtils.isEmpty(AppConstants.userToken)) {
            AppConstants.userToken = MainApplication.getInstance().getString(R.string.ConfigTokenId);
        }
        // Every request routed through here carries the zongji token, whether or not a user is
        // logged in.
        request.addParameter("zongji", AppConstants.userToken);//添加令牌
        // The per-user key is added only when MainApplication reports a logged-in user; anonymous
        // calls go out with no key parameter at all, rather than with an empty one.
        if(MainApplication.isLoggedIn()) {
            request.addParameter("key", MainApplication.getCurrentUser().getKey());
        }
        // City id and name are read from preferences on every call with an empty-string default,
        // so both parameters are always present, and empty when nothing has been stored under
        // those keys.
        String id = PrefUtil.getString(MainApplication.getInstance(), "key_city_id", "");
        String name = PrefUtil.getString(MainApplication.getInstance(), "key_city_name", "");
        request.addParameter("cityid",id);
        request.addParameter("cityName",name);
        // x.http().request returns before any reply arrives. The callback is given the target
        // class, the handler and saveName, and everything the caller learns about this call comes
        // back through that handler.
        x.http().request(httpMethod, request, new JsonResultCallback(respClazz, handler, saveName));

    }

    /**
     * Fetches one page of goods for a category id, replying as GoodsResp.
     */
    public static void getGoodsByClassify(Handler handler, String id, int orderType, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsByClassifyId";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        // Integers are turned into text by concatenation before being added, e.g. orderType 3 and
        // page 2 become "3" and "2".
        request.addBodyParameter("orderType", orderType + "");
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, GoodsResp.class, HttpMethod.GET, null);
    }

    /**
     * Takes the same parameters as getGoodsByClassify, but the id is a merchant id and the
     * endpoint differs; both expect GoodsResp.
     */
    public static void getGoodsByMerchant(Handler handler, String id, int orderType, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsByMerchantId";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        request.addBodyParameter("orderType", orderType + "");
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, GoodsResp.class, HttpMethod.GET, null);
    }

    /**
     * Marks one goods item as collected using a GET with the id as its only parameter of its own;
     * the reply is parsed only as BaseResp.
     */
    public static void collectGoods(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/collectGoods";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.GET, null);
    }

    /**
     * Merchant counterpart of collectGoods. delCollectMerchant sends an id to its own delete
     * endpoint by POST.
     */
    public static void collectMerchant(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/collectMerchant";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.GET, null);
    }

    /**
     * No user id is passed here; the only user identification on this request is the key that
     * sendRequest adds for a logged-in user.
     */
    public static void getMerchantCollects(Handler handler,int page) {
        String apiName = ApiConfig.HOST + "api/queryMerchantCollect";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, MerchantResp.class, HttpMethod.GET, null);
    }


    /**
     * Removes one saved address by id through a POST; updateAddressById and addAddress handle the
     * other address changes.
     */
    public static void deleteAddress(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delAddressById";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Passes the storage key queryClassify, so a stored category list can reach the handler with
     * arg1 set to 1 before the fresh request is made.
     */
    public static void getClassify(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryClassify";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, ClassifyResp.class, HttpMethod.GET, "queryClassify");
    }

    /**
     * Carries no parameters of its own, so whose cart comes back depends only on the token, key
     * and city fields added in sendRequest; no saveName is given, so nothing is replayed.
     */
    public static void getShopCart(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryGoodsShopCart";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, ShopCartResp.class, HttpMethod.GET, null);
    }

    /**
     * Cached under queryHome like getClassify, so the home screen data can be delivered first from
     * storage and then again from the network.
     */
    public static void getHome(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryHome";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, HomeResp.class, HttpMethod.GET, "queryHome");
    }

    /**
     * Deletes one browse record by id; getGoodsBrowseRecords pages through the records that
     * remain.
     */
    public static void deleteGoodsBrowseRecord(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delGoodsBrowseRecord";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * The order id travels under the lowercase key orderid, the same key used by the other order
     * calls below.
     */
    public static void deleteOrder(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/delOrder";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * ids is passed through as a single string value; any list formatting the server needs must
     * already be done by the caller.
     */
    public static void deleteShopCart(Handler handler, String ids) {
        String apiName = ApiConfig.HOST + "api/delShopCart";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("ids", ids);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Uses the key userid_friend, the same name addUserFriend uses, so both calls take the same
     * kind of id.
     */
    public static void deleteUserFriend(Handler handler, String userIdFriend) {
        String apiName = ApiConfig.HOST + "api/delUserFriendRelation";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("userid_friend", userIdFriend);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Deletes a whole online photo entry by its id.
     */
    public static void deletePhotoOnline(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/deletePhotoOnline";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Deletes pictures inside an online photo entry; ids is one string, formatted by the caller.
     */
    public static void deletePhotoOnlinePic(Handler handler, String ids) {
        String apiName = ApiConfig.HOST + "api/deletePhotoOnlinePic";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("ids", ids);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Loads attribute data for one goods item by POST under the key goodsid, while getGoodsDetail
     * sends its id by GET under the key id.
     */
    public static void getAttrGoods(Handler handler, String goodsId) {
        String apiName = ApiConfig.HOST + "api/queryAttrGoods";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("goodsid", goodsId);
        sendRequest(handler, request, AttrGoodsResp.class, HttpMethod.POST, null);
    }

    /**
     * Replies with GoodsDetailResp; no storage key is given, so each detail view waits for the
     * network.
     */
    public static void getGoodsDetail(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/queryGoodsDetail";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, GoodsDetailResp.class, HttpMethod.GET, null);
    }

    /**
     * Replies with MerchantDetailResp, while getMerchantByUserId below replies with MerchantResp,
     * so their handlers must expect different types.
     */
    public static void getMerchantById(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/queryMerchantById";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, MerchantDetailResp.class, HttpMethod.POST, null);
    }

    /**
     * Looks a merchant up by the owning user's id under the key userid.
     */
    public static void getMerchantByUserId(Handler handler, String userId) {
        String apiName = ApiConfig.HOST + "api/queryMerchantByUserId";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("userid", userId);
        sendRequest(handler, request, MerchantResp.class, HttpMethod.POST, null);
    }

    /**
     * Fetches a single order's detail; getOrderDetailList returns the same OrderDetailResp type
     * with paging and a comment-state filter.
     */
    public static void getOrderDetailById(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/queryOrderDetailById";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("orderid", orderId);
        sendRequest(handler, request, OrderDetailResp.class, HttpMethod.POST, null);
    }

    /**
     * Confirms receipt for one order; only the order id and the common fields go out.
     */
    public static void takeDelivery(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/takeDelivery";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * thirdParty is the same platform value that bindThirdParty sends under the same key.
     */
    public static void unbindThirdParty(Handler handler, String thirdParty) {
        String apiName = ApiConfig.HOST + "api/unbindThirdParty";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("thirdParty", thirdParty);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Requests a wxpay unified order for an existing order id; rechargeWxpay further down uses the
     * same reply type for a top-up amount instead of an order.
     */
    public static void rechargeWxpayOrder(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/wxpayUnifiedOrderPay";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("orderid", orderId);
        sendRequest(handler, request, WXPayUnifiedOrderResp.class, HttpMethod.POST, null);
    }

    /**
     * Sends only the order id to yuePay; unlike submitOrder, no password or timestamp goes with
     * it.
     */
    public static void payWithBalance(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/yuePay";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Removes a goods collection entry by id through a POST, while collectGoods adds one through a
     * GET.
     */
    public static void delCollectGoods(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delCollectGoods";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Removes a collected merchant by id.
     */
    public static void delCollectMerchant(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delCollectMerchant";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }
    /**
     * Removes a saved forum entry; the reply is parsed as ForumResp rather than BaseResp, so the
     * handler receives that type.
     */
    public static void delForumSave(Handler handler, String id) {
        String apiName = ApiConfig.HOST + "api/delForumSave";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("id", id);
        sendRequest(handler, request, ForumResp.class, HttpMethod.POST, null);
    }

    /**
     * Browse history is paged like the collection lists and replies with GoodsResp, so one goods
     * list handler type fits both.
     */
    public static void getGoodsBrowseRecords(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsBrowseRecord";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, GoodsResp.class, HttpMethod.GET, null);
    }

    /**
     * Same shape as getGoodsBrowseRecords, but for collected goods.
     */
    public static void getGoodsCollects(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoodsCollect";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, GoodsResp.class, HttpMethod.GET, null);
    }

    /**
     * Returns all saved addresses in one UserAddressResp, with no paging parameter.
     */
    public static void getAddresses(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryAddress";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, UserAddressResp.class, HttpMethod.GET, null);
    }

    public static void praiseForum(Handler handler, String title, String id) {
        String apiName = ApiConfig.HOST + "api/praiseForum";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Takes no arguments; the friend list returned depends on the common key added in sendRequest.
     */
    public static void getUserFriends(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryUserFriend";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, UserFriendResp.class, HttpMethod.POST, null);
    }

    public static void checkOrder(Handler handler, String orderId, int scoreUse, String couponUse) {
        String apiName = ApiConfig.HOST + "api/checkOrder";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("orderid", orderId);
        request.addParameter("score", scoreUse);
        request.addParameter("couponid", couponUse);
        sendRequest(handler, request, UserAddressResp.class, HttpMethod.POST, null);
    }

    /**
     * Sends the device clock in milliseconds as text, e.g. 1234 ms becomes "1234"; the reply is a
     * plain BaseResp.
     */
    public static void getTimestamp(Handler handler) {
        String apiName = ApiConfig.HOST + "api/getTimestamp";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("timestamp", System.currentTimeMillis() + "");
        sendRequest(handler, request, BaseResp.class, HttpMethod.GET, null);
    }

    /**
     * Sends the chosen cart ids as one string and expects a ConfirmOrderResp.
     */
    public static void confirmOrder(Handler handler, String ids) {
        String apiName = ApiConfig.HOST + "api/confirmOrder";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("ids", ids);
        sendRequest(handler, request, ConfirmOrderResp.class, HttpMethod.POST, null);
    }

    /**
     * page is passed as an Integer object instead of text; RequestParams.addParameter accepts any
     * object, and this file mixes both styles.
     */
    public static void getPushMsgRecords(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryPushMsgRecord";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("page", page);
        sendRequest(handler, request, PushMsgRecordResp.class, HttpMethod.POST, null);
    }

    public static void getShareZhuanqian(Handler handler, int orderId) {
        String apiName = ApiConfig.HOST + "api/queryShareZhuanqian";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("type", orderId);
        sendRequest(handler, request, ShareZhuanqianResp.class, HttpMethod.POST, null);
    }

    /**
     * isChecked is sent as its decimal text, e.g. 1 becomes "1"; this method adds no check on its
     * range.
     */
    public static void updateShopCartCheck(Handler handler, String id, int isChecked) {
        String apiName = ApiConfig.HOST + "api/updateShopCartCheck";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        request.addBodyParameter("is_check", isChecked + "");
        sendRequest(handler, request, BaseResp.class, HttpMethod.GET, null);
    }

    /**
     * num is sent exactly as given; no range check is made here, so zero or negative counts reach
     * the server unchanged.
     */
    public static void updateShopCartNum(Handler handler, String id, int num) {
        String apiName = ApiConfig.HOST + "api/updateShopCartNum";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        request.addBodyParameter("num", num + "");
        sendRequest(handler, request, BaseResp.class, HttpMethod.GET, null);
    }

    /**
     * Pages through online photo entries; getPhotoOnlinePics lists the pictures inside one of
     * them.
     */
    public static void getPhotoOnlines(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryPhotoOnline";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("page", page);
        sendRequest(handler, request, PhotoOnlineResp.class, HttpMethod.POST, null);
    }

    /**
     * type is sent as text alongside the phone number; resetPassword and register use codes
     * obtained through this call.
     */
    public static void sendPhoneCode(Handler handler, String phone, int type) {
        String apiName = ApiConfig.HOST + "api/sendPhoneCode";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("phone", phone);
        request.addParameter("type", type + "");
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Posts the merchant id and a phone number to merchantCall and parses only a BaseResp.
     */
    public static void merchantCall(Handler handler, String merchantId, String phone) {
        String apiName = ApiConfig.HOST + "api/merchantCall";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("merchantid", merchantId);
        request.addParameter("phone", phone);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Lists the third-party accounts linked to the current user, identified only by the common
     * key.
     */
    public static void getBindThirdParty(Handler handler) {
        String apiName = ApiConfig.HOST + "api/queryBindThirdParty";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, BindThirdPartyResp.class, HttpMethod.POST, null);
    }

    /**
     * Both the order state and the page are sent as text, e.g. state 0 and page 1 become "0" and
     * "1".
     */
    public static void getOrders(Handler handler, int orderState, int page) {
        String apiName = ApiConfig.HOST + "api/queryOrder";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("state", orderState + "");
        request.addParameter("page", page + "");
        sendRequest(handler, request, OrderResp.class, HttpMethod.POST, null);
    }

    /**
     * Replies with UserResp, the same type login uses.
     */
    public static void getUserInfo(Handler handler) {
        String apiName = ApiConfig.HOST + "api/getUserInfo";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, UserResp.class, HttpMethod.POST, null);
    }

    /**
     * Sends only the common fields; this method itself does not clear AppConstants.userToken or
     * the logged-in user on MainApplication.
     */
    public static void logout(Handler handler) {
        String apiName = ApiConfig.HOST + "api/logout";
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, BaseResp.class, HttpMethod.GET, null);
    }

    public static void changePassword(Handler handler, String oldPwd, String newPwd) {
        String apiName = ApiConfig.HOST + "api/changePwd";
        RequestParams request = new RequestParams(apiName);
        // The old password is sent as CryptoUtil.hash of the raw input.
        request.addParameter("oldpwd", CryptoUtil.hash(oldPwd));
        request.addParameter("newpwd", newPwd);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * state_comment carries isComment as text, together with the order id and page.
     */
    public static void getOrderDetailList(Handler handler, String orderId, int isComment, int page) {
        String apiName = ApiConfig.HOST + "api/queryOrderDetailList";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("orderid", orderId);
        request.addBodyParameter("state_comment", isComment + "");
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, OrderDetailResp.class, HttpMethod.POST, null);
    }

    /**
     * Posts to ApiConfig.FEEDBACK_URL rather than to a path under HOST. Device and app details are
     * gathered at call time, and the request still passes through sendRequest, so the token, key
     * and city fields are added as well.
     */
    public static void submitFeedback(Handler handler, String feedback, String contact) {
        String apiName = ApiConfig.FEEDBACK_URL;
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("content", feedback);// 内容
        request.addBodyParameter("contact_info", contact);// 联系方式
        request.addBodyParameter("deviceid", DeviceUtil.getDeviceId(MainApplication.getInstance()));// 设备id
        request.addBodyParameter("clienttype", AppConstants.platformName);// 平台
        request.addBodyParameter("phonebrand", Build.BRAND);
        request.addBodyParameter("phonemodel", Build.MODEL);
        // osversion is the numeric SDK level from Build.VERSION.SDK_INT, e.g. 30, and not the
        // release name.
        request.addBodyParameter("osversion", Build.VERSION.SDK_INT + "");
        request.addBodyParameter("appversion", AppUtil.getVersionCode(MainApplication.getInstance()) + "");// 软件版本
        request.addBodyParameter("app_package", MainApplication.getInstance().getPackageName());
        request.addBodyParameter("app_name", AppUtil.getAppName(MainApplication.getInstance()));

        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Requests a refund for one order by its id.
     */
    public static void applyRefund(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/applyRefund";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Does not go through sendRequest, so none of the common parameters or the storage replay are
     * applied by this method. The handler is given to UploadTask, which runs on a new plain Thread
     * rather than on the xUtils executor.
     */
    public static void uploadFiles(Handler handler, List<File> files) {
        UploadTask uploadTask = new UploadTask(files, handler);
        new Thread(uploadTask).start();
    }

    /**
     * Cancels an order by id through a POST; deleteOrder and applyRefund use the same orderid key.
     */
    public static void cancelOrder(Handler handler, String orderId) {
        String apiName = ApiConfig.HOST + "api/cancelOrder";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("orderid", orderId);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * A keyword search with sort order, state filter and page, all three integers sent as text.
     */
    public static void queryGoods(Handler handler, String key, int orderType, int queryState, int page) {
        String apiName = ApiConfig.HOST + "api/queryGoods";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("keyword", key);
        request.addBodyParameter("orderType", orderType + "");
        request.addBodyParameter("queryState", queryState + "");
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, GoodsResp.class, HttpMethod.POST, null);
    }

    /**
     * Registers the push user and channel ids with the server; both are sent as the caller gives
     * them.
     */
    public static void bindPushService(Handler handler, String pushUserId, String pushChannelId) {
        String apiName = ApiConfig.HOST + "api/bindPushService";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("pushuserid", pushUserId);// 推送的UserID
        request.addBodyParameter("pushchannelid", pushChannelId);// 推送的ChannelID

        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    public static void deleteForum(Handler handler, String title, String id) {
        String apiName = ApiConfig.HOST + "api/delForum";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("id", id);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Pages through saved forum entries, passing page as an Integer object.
     */
    public static void getForumSaves(Handler handler, int page) {
        String apiName = ApiConfig.HOST + "api/queryForumSave";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("page", page);
        sendRequest(handler, request, ForumResp.class, HttpMethod.POST, null);
    }

    public static void getForums(Handler handler, String key, String type, String merchantId, String userId, String tag, int page) {
        String apiName = ApiConfig.HOST + "api/queryForum";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("keyword", type);
        request.addParameter("merchantid", merchantId);
        request.addParameter("userid", userId);
        request.addParameter("tag", tag);
        request.addParameter("page", page);
        sendRequest(handler, request, ForumResp.class, HttpMethod.POST, null);
    }

    /**
     * Although this is a GET, the grade and comment text go in with addBodyParameter like the
     * other fields; grade 5 is sent as "5".
     */
    public static void addCommentOrder(Handler handler, String orderDetailId, int grade, String comment) {
        String apiName = ApiConfig.HOST + "api/addCommentOrder";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("orderdetailid", orderDetailId);
        request.addBodyParameter("grade", grade + "");
        request.addBodyParameter("content", comment);
        sendRequest(handler, request, BaseResp.class, HttpMethod.GET, null);
    }

    /**
     * Filters comments for one goods item by grade and page, replying with CommentOrderResp.
     */
    public static void getOrderComments(Handler handler, String goodId, int grade, int page) {
        String apiName = ApiConfig.HOST + "api/queryOrderComment";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("goodsid", goodId);
        request.addBodyParameter("grade", grade + "");
        request.addBodyParameter("page", page + "");
        sendRequest(handler, request, CommentOrderResp.class, HttpMethod.GET, null);
    }
    /**
     * isSave is added as an Integer object under is_save, next to the forum id.
     */
    public static void saveForum(Handler handler,String forumId, int isSave) {
        String apiName = ApiConfig.HOST + "api/saveForum";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("id",forumId);
        request.addParameter("is_save",isSave);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * All thirteen fields are added whatever registWay is, so a phone sign-up still sends the
     * third-party keys with whatever values the caller passed, and a third-party sign-up still
     * sends the phone fields.
     */
    public static void register(Handler handler, String phone, String pwd, String phoneCode,
                                String inviteCode, int registWay,String thirdParty, String uid, String nickName,
                                String gender, String headUrl, String token, String refreshToken, String expires) {
        String apiName = ApiConfig.HOST + "api/register";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("phone", phone);// 手机号
        request.addParameter("pwd", pwd);// 密码
        request.addParameter("phoneverifycode", phoneCode);// 手机验证码
        request.addParameter("channel", inviteCode);// 邀请码
        request.addParameter("type",registWay);//注册方式
        request.addParameter("thirdParty",thirdParty);//第三方登录平台
        request.addParameter("uid",uid);//第三方登录账号的唯一标识
        request.addParameter("name",nickName);//昵称
        request.addParameter("gender",gender);//性别
        request.addParameter("iconurl",headUrl);//头像
        request.addParameter("accessToken",token);
        request.addParameter("refreshToken",refreshToken);
        request.addParameter("expiration",expires);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Posts login data and expects a UserResp, the same type getUserInfo returns.
     */
    public static void login(Handler handler, String username, String smsCaptcha,String numCaptcha, int loginWay,
                             String timestamp, String thirdParty, String uid, String nickName,
                             String gender, String headUrl, String token, String refreshToken,
                             String expires) {
        String apiName = ApiConfig.HOST + "api/login";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("phone", username);
        request.addParameter("username", smsCaptcha);
        // The numeric captcha is never sent raw: pwd carries CryptoUtil.hash(numCaptcha +
        // timestamp) and the timestamp goes in its own field, e.g. numCaptcha "1234" with
        // timestamp "77" hashes the string "123477".
        request.addParameter("pwd", CryptoUtil.hash(numCaptcha + timestamp));
        request.addParameter("type", loginWay + "");
        request.addParameter("timestamp", timestamp);
        // Device id and imsi are read at call time through DeviceUtil, together with the brand,
        // model, SDK level and version code below.
        request.addParameter("deviceid", DeviceUtil.getDeviceId(MainApplication.getInstance()));// 设备id
        request.addParameter("imsi", DeviceUtil.getImsi(MainApplication.getInstance()));// 设备imsi
        request.addParameter("clienttype", AppConstants.platformName);// 平台
        request.addParameter("phonebrand", Build.BRAND);
        request.addParameter("phonemodel", Build.MODEL);
        request.addParameter("osversion", Build.VERSION.SDK_INT + "");
        request.addParameter("appversion", AppUtil.getVersionCode(MainApplication.getInstance()) + "");// 软件版本

        // These eight third-party fields match the ones sent by register and bindThirdParty.
        request.addParameter("thirdParty",thirdParty);//第三方登录平台
        request.addParameter("uid",uid);//第三方登录账号的唯一标识
        request.addParameter("name",nickName);//昵称
        request.addParameter("gender",gender);//性别
        request.addParameter("iconurl",headUrl);//头像
        request.addParameter("accessToken",token);
        request.addParameter("refreshToken",refreshToken);
        request.addParameter("expiration",expires);
        sendRequest(handler, request, UserResp.class, HttpMethod.POST, null);
    }


    /**
     * Both email and phone are always added, with type carrying resetPwdWay as text, e.g. 2
     * becomes "2".
     */
    public static void resetPassword(Handler handler, String resetPwd, String phoneEmailCaptcha,
                                     String phoneEmail, String phoneNum, int resetPwdWay) {
        String apiName = ApiConfig.HOST + "api/resetPwd";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("newpwd", resetPwd);
        request.addParameter("code", phoneEmailCaptcha);
        request.addParameter("email", phoneEmail);
        request.addParameter("phone", phoneNum);
        request.addParameter("type", resetPwdWay + "");
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Posts profile fields to regUserInfo; age is sent as text, e.g. 25 becomes "25".
     */
    public static void completeUserInfo(Handler handler, String nick, String qq, String realName,
                                        String headImg, String signature, String sex, int age, String career) {
        String apiName = ApiConfig.HOST + "api/regUserInfo";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("username", nick);
        request.addParameter("qq", qq);
        request.addParameter("truename", realName);
        request.addParameter("headimg", headImg);
        request.addParameter("intro", signature);
        request.addParameter("sex", sex);
        request.addParameter("age", age + "");
        request.addParameter("job", career);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * num_buy is sent as text, and the reply is parsed as ShopCartResp rather than BaseResp.
     */
    public static void addShopCart(Handler handler, String goodsId, String goodSpec, int number) {
        String apiName = ApiConfig.HOST + "api/addShopCart";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("goodsid", goodsId);
        request.addParameter("goodsspecpriceid", goodSpec);
        request.addParameter("num_buy", number + "");
        sendRequest(handler, request, ShopCartResp.class, HttpMethod.POST, null);
    }

    /**
     * The same six fields as updateAddressById minus the id; isDefault is sent as text under
     * is_default.
     */
    public static void addAddress(Handler handler, String name, String phone, String zipCode, String detailAddress,String address, int isDefault) {
        String apiName = ApiConfig.HOST + "api/addAddress";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("name", name);
        request.addBodyParameter("phone", phone);
        request.addBodyParameter("postalcode", zipCode);
        request.addBodyParameter("area",detailAddress);
        request.addBodyParameter("address", address);
        request.addBodyParameter("is_default", isDefault + "");
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Sends the address id plus the same six fields as addAddress.
     */
    public static void updateAddressById(Handler handler, String id, String name, String phone,
                                         String zipCode, String detailAddress,String address, int isDefault) {
        String apiName = ApiConfig.HOST + "api/updateAddressById";
        RequestParams request = new RequestParams(apiName);
        request.addBodyParameter("id", id);
        request.addBodyParameter("name", name);
        request.addBodyParameter("phone", phone);
        request.addBodyParameter("postalcode", zipCode);
        request.addBodyParameter("area",detailAddress);
        request.addBodyParameter("address", address);
        request.addBodyParameter("is_default", isDefault + "");
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Submits cart ids with an address, a wuliuId and a user remark; the payment password is
     * optional.
     */
    public static void submitOrder(Handler handler, String ids, String addressId, String wuliuId,
                                   String remark, String pwd, String timestamp) {
        String apiName = ApiConfig.HOST + "api/submitOrder";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("ids", ids);// 购物车id
        request.addParameter("addressId", addressId);// 收货地址
        request.addParameter("wuliuId", wuliuId);// 物流id
        request.addParameter("remark_user", remark);// 用户备注
        // TextUtils.isEmpty is true for both null and "", so either value takes the empty branch.
        if (!TextUtils.isEmpty(pwd)) {// 有密码
            // The password is hashed twice, with the timestamp joined after the first hash, e.g.
            // pwd "abc" with timestamp "99" sends hash(hash("abc") + "99").
            request.addParameter("pwd", CryptoUtil.hash(CryptoUtil.hash(pwd) + timestamp));// 支付密码
            request.addParameter("timestamp", timestamp);// 时间戳
        } else {
            // Both keys are still sent, with empty values, when no password is given.
            request.addParameter("pwd", "");// 支付密码
            request.addParameter("timestamp", "");// 时间戳
        }
        sendRequest(handler, request, SubmitOrderResp.class, HttpMethod.POST, null);
    }

    /**
     * Screen size is written straight into the URL instead of being added as parameters, and the
     * reply is stored and replayed under config_cache.
     */
    public static void getConfig(Handler handler, int screenWidth, int screenHeight) {
        // For a 1080 by 1920 screen the path becomes api/queryConfig?sWidth=1080&sHeight=1920.
        String apiName = ApiConfig.HOST + "api/queryConfig" + "?sWidth=" + screenWidth
                + "&sHeight=" + screenHeight;
        RequestParams request = new RequestParams(apiName);
        sendRequest(handler, request, ConfigResp.class, HttpMethod.GET, "config_cache");
    }

    public static void addForum(Handler handler, String key, String title, String content, String imgs, String tag) {
        String apiName = ApiConfig.HOST + "api/addForum";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("title", title);
        request.addParameter("content", content);
        request.addParameter("pics", imgs);
        request.addParameter("tag", tag);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    public static void queryMerchants(Handler handler, String id, String shopName,
                                      int merchantType, int isAssCood) {
        String apiName = ApiConfig.HOST + "api/queryMerchant";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("classifyid", id);
        request.addParameter("keyword", shopName);
        request.addParameter("returnClassify", merchantType);
        request.addParameter("page", isAssCood);
        sendRequest(handler, request, MerchantResp.class, HttpMethod.POST, null);
    }

    /**
     * Records one share; type is added as an Integer object while the other six values are
     * strings.
     */
    public static void addShareRecord(Handler handler, String title, String content, String pic,
                                      String url, String shareMedia,int type, String param) {
        String apiName = ApiConfig.HOST + "api/addShareRecord";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("title", title);
        request.addParameter("content", content);
        request.addParameter("pic", pic);
        request.addParameter("url", url);
        request.addParameter("share_media", shareMedia);
        request.addParameter("type", type);
        request.addParameter("param", param);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Lists the pictures of one online photo entry page by page, keyed by photoid.
     */
    public static void getPhotoOnlinePics(Handler handler, String id, int page) {
        String apiName = ApiConfig.HOST + "api/queryPhotoOnlinePic";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("photoid", id);
        request.addParameter("page", page);
        sendRequest(handler, request, PhotoOnlinePicResp.class, HttpMethod.POST, null);
    }

    /**
     * imgList is sent as one string under pics, formatted by the caller.
     */
    public static void addPhotoOnlinePic(Handler handler, String id, String imgList) {
        String apiName = ApiConfig.HOST + "api/addPhotoOnlinePic";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("photoid", id);
        request.addParameter("pics", imgList);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Uses userid_friend, the same key deleteUserFriend sends.
     */
    public static void addUserFriend(Handler handler, String userId) {
        String apiName = ApiConfig.HOST + "api/addUserFriendRelation";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("userid_friend", userId);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Links a third-party account to the current user with the same eight fields that register and
     * login send.
     */
    public static void bindThirdParty(Handler handler, String thirdParty, String uid, String nickName, String gender, String headUrl, String token, String refreshToken, String expires) {
        String apiName = ApiConfig.HOST + "api/bindThirdParty";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("thirdParty",thirdParty);//第三方登录平台
        request.addParameter("uid",uid);//第三方登录账号的唯一标识
        request.addParameter("name",nickName);//昵称
        request.addParameter("gender",gender);//性别
        request.addParameter("iconurl",headUrl);//头像
        request.addParameter("accessToken",token);
        request.addParameter("refreshToken",refreshToken);
        request.addParameter("expiration",expires);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * Reads the chat host from the talk_base_url preference on every call, falling back to HOST
     * plus TalkModel/; the list is stored and replayed under queryConversation.
     */
    public static void getConversations(Handler handler, String apiKey, String authKey, String userId) {
        // With no stored value the endpoint becomes ApiConfig.HOST +
        // "TalkModel/api/queryConversation".
        String host = PrefUtil.getString(MainApplication.getInstance(), "talk_base_url",ApiConfig.HOST + "TalkModel/");
        String apiName = host + "api/queryConversation";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("api_key", apiKey);
        request.addParameter("auth_key", authKey);
        request.addParameter("userid", userId);
        sendRequest(handler, request, SessionListResp.class, HttpMethod.POST, "queryConversation");
    }

    /**
     * Uses the same host lookup as getConversations, with no storage replay.
     */
    public static void deleteConversation(Handler handler, String apiKey, String authKey, String userId, String conversationId) {
        String host = PrefUtil.getString(MainApplication.getInstance(), "talk_base_url",ApiConfig.HOST + "TalkModel/");
        String apiName = host + "api/delConversation";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("api_key", apiKey);
        request.addParameter("auth_key", authKey);
        request.addParameter("userid", userId);
        request.addParameter("conversationid", conversationId);
        sendRequest(handler, request, BaseResp.class, HttpMethod.POST, null);
    }

    /**
     * The amount is added as a Double object; its text form is produced by RequestParams, not by
     * this method.
     */
    public static void rechargeWxpay(Handler handler, double recharge) {
        String apiName = ApiConfig.HOST + "api/wxpayUnifiedOrderRecharge";
        RequestParams request = new RequestParams(apiName);
        request.addParameter("price", recharge);
        sendRequest(handler, request, WXPayUnifiedOrderResp.class, HttpMethod.POST, null);
    }
}
