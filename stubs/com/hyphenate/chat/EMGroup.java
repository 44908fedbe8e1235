// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMGroup (a chat group; the stand-in makes none).
package com.hyphenate.chat;

public class EMGroup {
}
