// Stand-in for the NetEase NIM SDK (not served by Maven Central): only the members this app calls.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    /** length in milliseconds. */
    void onRecordSuccess(File audioFile, long length, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    /** maxTime in milliseconds. */
    void onRecordReachedMaxTime(int maxTime);
}
