/*
 * Holds the group change listeners and the EMAGroupManager adapter used to fetch groups; TAG
 * labels this class's debug log lines.
 */
package app.chat.core;

import com.hyphenate.chat.adapter.EMAError;
import com.hyphenate.chat.adapter.EMAGroupManager;

import app.chat.GroupChangeListener;
import app.chat.util.Logger;

import java.util.List;

public class GroupManager {
    public List<GroupChangeListener> listeners;

    public static String TAG = "group";

    public EMAGroupManager groupManager;

    public void removeGroupChangeListener(GroupChangeListener listener) {
        // Logs the listener's class name first, so a null listener throws here before anything is
        // removed.
        Logger.debug(TAG, "remove group change listener:" + listener.getClass().getName());
        listeners.remove(listener);
    }

    public EntityHolder  fetchGroup(String groupId){
        // A fresh error holder is made for each fetch.
        EMAError error = new EMAError();
        groupManager.b(error);
        throw null;
    }
}
