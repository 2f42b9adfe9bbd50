// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;

/** Records the microphone to an AAC file in the cache dir, stopping at maxDuration seconds. */
public class AudioRecorder {
    private final Context context;
    private final RecordType type;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private MediaRecorder recorder;
    private File file;
    private long start;
    private boolean reachedMax;

    public AudioRecorder(Context context, RecordType type, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.type = type;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "nim_audio");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".aac");
        reachedMax = false;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.setMaxDuration(maxDuration * 1000);
            recorder.setOnInfoListener((r, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    reachedMax = true;
                    callback.onRecordReachedMaxTime(maxDuration * 1000);
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            callback.onRecordFail();
            return;
        }
        start = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, type);
    }

    /** Ends the recording: cancel drops the file, otherwise it is reported with its length. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) return;
        if (!cancel) {
            handleEndRecord(true, (int) (SystemClock.elapsedRealtime() - start));
            return;
        }
        stop();
        file.delete();
        callback.onRecordCancel();
    }

    /** duration in milliseconds. */
    public void handleEndRecord(boolean success, int duration) {
        if (recorder == null) return;
        boolean stopped = stop();
        if (success && (stopped || reachedMax)) callback.onRecordSuccess(file, duration, type);
        else callback.onRecordFail();
    }

    public void destroyAudioRecorder() {
        if (recorder != null) stop();
    }

    private boolean stop() {
        try {
            recorder.stop();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}
