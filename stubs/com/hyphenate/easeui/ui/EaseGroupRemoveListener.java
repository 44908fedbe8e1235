// Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseGroupRemoveListener: a group listener doing nothing
// by default (the chat screen subclasses it).
package com.hyphenate.easeui.ui;

import com.hyphenate.EMGroupChangeListener;

public class EaseGroupRemoveListener implements EMGroupChangeListener {
}
