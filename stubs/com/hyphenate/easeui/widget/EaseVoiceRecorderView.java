// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.EaseVoiceRecorderView: records voice with
// MediaRecorder while the talk button is held; releasing it hands the file and its length (s) to the callback.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.util.PathUtil;

import java.io.File;

public class EaseVoiceRecorderView extends RelativeLayout {
    private final TextView hint;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hint = new TextView(context);
        hint.setText("手指上滑，取消发送");
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(INVISIBLE);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hint.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int length = stopRecording();
                    if (length > 0) {
                        if (recorderCallback != null) {
                            recorderCallback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                        }
                    } else {
                        Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        File dir = PathUtil.getInstance().getVoicePath();
        dir.mkdirs();
        voiceFile = new File(dir, EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder = null;
        }
        startTime = SystemClock.elapsedRealtime();
        hint.setText("手指上滑，取消发送");
        setVisibility(VISIBLE);
    }

    /** Length in whole seconds; 0 when under one second (the file is then dropped). */
    private int stopRecording() {
        setVisibility(INVISIBLE);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception ignored) {
            }
            recorder.release();
            recorder = null;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (seconds < 1 && voiceFile != null) voiceFile.delete();
        return seconds;
    }

    private void discardRecording() {
        stopRecording();
        if (voiceFile != null) voiceFile.delete();
    }
}
