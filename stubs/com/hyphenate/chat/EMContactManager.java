// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMContactManager: the black list (kept in
// process, empty until someone is added).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMContactManager {
    private final List<String> blackList = new CopyOnWriteArrayList<>();

    public List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }
}
