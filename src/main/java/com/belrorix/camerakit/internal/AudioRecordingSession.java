/*
 * Ties a recording's input attachment, background task and AudioRecord into one Closeable whose
 * close shuts them down in a fixed order. The shared AtomicBoolean ensures the AudioRecord is
 * stopped and released only by the first close, even when several callers close the session.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioRecord;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioRecordingSession implements Closeable {

    public final Closeable attachment;
    public final Future recordingTask;
    public final AtomicBoolean closedFlag;
    public final AudioRecord audioRecord;

    public AudioRecordingSession(Closeable attachment, Future recordingTask, AtomicBoolean closedFlag, AudioRecord audioRecord) {
        this.attachment = attachment;
        this.recordingTask = recordingTask;
        this.closedFlag = closedFlag;
        this.audioRecord = audioRecord;
    }

    @Override
    public final void close() throws IOException {
        Closeable input = this.attachment;
        Preconditions.checkNotNull(input, "$inputAttachment");
        AtomicBoolean isClosed = this.closedFlag;
        Preconditions.checkNotNull(isClosed, "$isClosed");
        AudioRecord record = this.audioRecord;
        Preconditions.checkNotNull(record, "$audioRecord");
        // If this close throws, the task is not cancelled and the recorder keeps running.
        input.close();
        recordingTask.cancel(true);
        if (isClosed.compareAndSet(false, true)) {
            record.stop();
            record.release();
        }
    }
}
