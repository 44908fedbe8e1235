/*
 * Answers the chat UI's user lookups from the friend list cached under "queryUserFriend". The
 * first friend whose id matches the username becomes an EaseUser carrying that friend's nickname,
 * avatar, company and merchant id, and null comes back when nothing matches.
 */
package app.chat;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.UserBean;
import com.cyvovik.shop_qpmj.bean.UserFriendResp;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 聊天用户资料：从缓存的好友列表（queryUserFriend）查昵称、头像、公司和店铺 id
 */
public class ChatUserProfileProvider implements EaseUI.EaseUserProfileProvider {

    @Override
    public EaseUser getUser(String username) {
        // The cached list is read again on each call, so a newer cache shows up on the next
        // lookup.
        UserFriendResp resp = (UserFriendResp) MainApplication.getInstance().loadObject("queryUserFriend");
        if (username == null || resp == null || resp.getRows() == null) {
            return null;
        }
        for (UserBean bean : resp.getRows()) {
            // The match ignores case, so "abc" finds a friend with id "ABC".
            if (username.equalsIgnoreCase(bean.getId())) {
                // The friend's own id is used rather than the passed username, so the list's
                // casing wins.
                EaseUser user = new EaseUser(bean.getId());
                user.setNickname(bean.getUsername());
                user.setAvatar(bean.getHeadimg());
                user.setCompany(bean.getCompany());
                user.setMerchantid(bean.getMerchantid());
                return user;
            }
        }
        return null;
    }
}
