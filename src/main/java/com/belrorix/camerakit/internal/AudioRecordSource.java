/*
 * Opens an audio recording resource for a processor. It takes a buffer size and an AudioRecord
 * from a factory and connects the processor to an input built around them. It then submits a
 * recording task to an executor and returns a session that holds the connection, the task's
 * Future, the shared running flag and the recorder.
 */
package com.belrorix.camerakit.internal;

import android.media.AudioRecord;

import java.io.Closeable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioRecordSource implements AudioProcessing.ResourceSource {
    public final ContextScheduledExecutor executors;
    public final AudioRecordFactory clock;

    public AudioRecordSource(ContextScheduledExecutor executors) {
        // The factory is not a constructor argument; every instance uses
        // AudioRecordFactory.DEFAULT_FORMAT.
        AudioRecordFactory audioRecordFactory = AudioRecordFactory.DEFAULT_FORMAT;
        this.executors = executors;
        this.clock = audioRecordFactory;
    }

    @Override
    public final Closeable open(AudioProcessing.ResourceRequest processor2) {
        Closeable resource;
        AudioProcessing.ResourceProcessor consumer = (AudioProcessing.ResourceProcessor) processor2;
        Intrinsics.checkNotNullParameter(consumer, "processor");
        // The factory yields a Pair: first is the buffer size, second the AudioRecord. The
        // processor input and the recording task both use the same two objects.
        kotlin.Pair audioBufferSizeAndRecord = (kotlin.Pair) this.clock.getValue2();
        AudioBufferSize audioBufferSize = (AudioBufferSize) audioBufferSizeAndRecord.getFirst();
        AudioRecord audioRecord = (AudioRecord) audioBufferSizeAndRecord.getSecond();
        // One holder is passed to both the processor input and the recording task, so both see the
        // consumer it holds.
        AudioConsumerHolder holder = new AudioConsumerHolder();
        holder.value = new TypeDispatchConsumer(0);
        resource = consumer.connect(new AudioInputs.DialogBuilder(audioBufferSize, holder));
        // The flag starts false and is shared by the recording task and the returned session, so
        // they work on the same state.
        AtomicBoolean recording = new AtomicBoolean(false);
        AsyncTaskRunnable runnable = new AsyncTaskRunnable(recording, audioRecord, audioBufferSize, holder, 0);
        // The task runs on the executor's delegate, and its Future goes into the session.
        Future future = this.executors.delegate.submit(runnable);
        return new AudioRecordingSession(resource, future, recording, audioRecord);
    }
}
