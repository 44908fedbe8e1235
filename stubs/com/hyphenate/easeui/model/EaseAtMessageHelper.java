// Stand-in for the EaseUI kit's com.hyphenate.easeui.model.EaseAtMessageHelper: "@" mentions in group chats
// (users picked for "@" and groups where the current user was mentioned).
package com.hyphenate.easeui.model;

import java.util.HashSet;
import java.util.Set;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    private final Set<String> toAtUserList = new HashSet<>();
    private final Set<String> atMeGroupList = new HashSet<>();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroupList.remove(groupId);
    }

    public synchronized void cleanToAtUserList() {
        toAtUserList.clear();
    }

    /** Whether the text mentions ("@name") one of the users picked for "@". */
    public synchronized boolean containsAtUsername(String content) {
        if (content == null) return false;
        for (String user : toAtUserList) {
            if (content.contains("@" + user)) return true;
        }
        return false;
    }
}
