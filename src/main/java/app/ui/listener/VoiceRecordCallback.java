/*
 * Callback for a finished voice recording: it reaches the chat fragment through the input menu
 * listener that created it.
 */
package app.ui.listener;

import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

public class VoiceRecordCallback implements EaseVoiceRecorderView.EaseVoiceRecorderCallback {

    public final ChatInputMenuListener inputListener;

    public VoiceRecordCallback(ChatInputMenuListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
        // The recorded file path and length go unchanged to the fragment's sendVoice.
        inputListener.fragment.sendVoice(voiceFilePath, voiceTimeLength);
    }
}
