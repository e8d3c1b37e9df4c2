/*
 * Closes an audio input stream and, when it owns the input, replaces the context's held
 * subscription with a new one. The replacement happens only if the held subscription is still the
 * one given at construction.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;

public final class AudioProcessorCloser implements Closeable {

    public final Closeable inputStream;
    public final boolean ownsInput;
    public final Cancellable3 subscription;
    public final ProcessorContext context;

    public AudioProcessorCloser(DialogBuilder owner, Closeable inputStream, boolean ownsInput, Cancellable3 subscription, ProcessorContext context) {
        this.inputStream = inputStream;
        this.ownsInput = ownsInput;
        this.subscription = subscription;
        this.context = context;
    }

    @Override
    public final void close() throws IOException {
        Closeable inputStream = this.inputStream;
        boolean ownsInput = this.ownsInput;
        Cancellable3 subscription = this.subscription;
        ProcessorContext context = this.context;
        SerialDisposable holder = context.holder;
        MediaUtils[] tags = ErrorReporterHolder.TAGS;
        Logger2.logWarn("DefaultLensAudioProcessor");
        // The stream is closed first, whether or not this closer owns the input.
        inputStream.close();
        if (ownsInput) {
            Cancellable3 current = (Cancellable3)holder.reference.get();
            // A DISPOSED marker is compared as EmptyDisposable. A holder that has already moved to
            // another subscription is left alone, so a stale closer cannot replace a newer one.
            if (Preconditions.areEqual(subscription, current == DisposableHelper.DISPOSED ? EmptyDisposable.INSTANCE : current)) {
                SubscribableSource observable = context.observable;

                observable.getClass();
                AtomicDisposable consumer = new AtomicDisposable(0);
                observable.subscribe(consumer);
                // The new consumer, already subscribed to the context's observable, becomes the
                // holder's reference.
                DisposableHelper.replace(holder.reference, consumer);
            }
        }
    }
}
