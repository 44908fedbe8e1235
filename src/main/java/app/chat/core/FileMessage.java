/*
 * Base content for file-backed messages: it builds the matching adapter body from a path and reads
 * the path back from that body.
 */
package app.chat.core;

import com.hyphenate.chat.adapter.message.EMAFileMessageBody;
import com.hyphenate.chat.adapter.message.EMAImageMessageBody;
import com.hyphenate.chat.adapter.message.EMAVideoMessageBody;
import com.hyphenate.chat.adapter.message.EMAVoiceMessageBody;

public abstract class FileMessage extends MessageContent {
    public FileMessage(EMAFileMessageBody body) {
        this.body = body;
    }

    public FileMessage(String path) {
        this.body = new EMAFileMessageBody(path);
    }

    /**
     * Type codes 1, 2, 4 and 5 pick image, video, voice and generic file bodies. Any other code
     * returns without assigning body.
     */
    public FileMessage(String path, int fileType) {
        final EMAFileMessageBody body;
        switch (fileType) {
            case 1:
                body = new EMAImageMessageBody(path, "");
                break;
            case 2:
                body = new EMAVideoMessageBody(path,"");
                break;
            case 4:
                body = new EMAVoiceMessageBody(path, 0);
                break;
            case 5:
                body = new EMAFileMessageBody(path, fileType);
                break;
            default:
                // no operation
                return;
        }

        // Assigned once after the switch, so each branch only has to pick a body.
        this.body = body;
    }

    /**
     * The cast holds for every body these constructors build, since the image, video and voice
     * bodies are all held as EMAFileMessageBody.
     */
    public String getFilePath() {
        return ((EMAFileMessageBody) body).Ie();
    }
}
