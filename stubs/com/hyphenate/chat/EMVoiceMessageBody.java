// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMVoiceMessageBody: a voice message's file and length.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {
    private final File file;
    private final int length;

    public EMVoiceMessageBody(File file, int length) {
        this.file = file;
        this.length = length;
    }

    public String getLocalUrl() {
        return file.getAbsolutePath();
    }

    public int getLength() {
        return length;
    }
}
