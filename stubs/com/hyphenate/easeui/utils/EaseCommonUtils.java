// Stand-in for the EaseUI kit's com.hyphenate.easeui.utils.EaseCommonUtils: chat type mapping, SD card check,
// big-expression messages, contact index letters and message digests.
package com.hyphenate.easeui.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {
    /** Chat types of the screens: 1 single, 2 group, 3 chat room. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == 2) return EMConversation.EMConversationType.GroupChat;
        if (chatType == 3) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static EMMessage createExpressionMessage(String toChatUsername, String expressioName, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + expressioName + "]", toChatUsername);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        message.setAttribute("em_is_big_expression", true);
        return message;
    }

    /** First letter (A-Z) of the nickname, "#" when it does not start with a latin letter. */
    public static void setUserInitialLetter(EaseUser user) {
        String letter = "#";
        String name = user.getNickname();
        if (!TextUtils.isEmpty(name)) {
            char c = Character.toUpperCase(name.trim().isEmpty() ? '#' : name.trim().charAt(0));
            if (c >= 'A' && c <= 'Z') {
                letter = String.valueOf(c);
            }
        }
        user.setInitialLetter(letter);
    }

    /** One-line text of a message for lists. */
    public static String getMessageDigest(EMMessage message) {
        if (message == null) return "";
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音] " + ((EMVoiceMessageBody) message.getBody()).getLength() + "\"";
            case LOCATION:
                return "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress();
            default:
                return "";
        }
    }
}
