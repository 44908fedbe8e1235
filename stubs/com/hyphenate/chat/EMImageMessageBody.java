// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMImageMessageBody: a picture message's file.
// There is no upload: the remote URL is the local file's URI.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final File file;

    public EMImageMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file.getAbsolutePath();
    }

    public String getRemoteUrl() {
        return file.toURI().toString();
    }
}
