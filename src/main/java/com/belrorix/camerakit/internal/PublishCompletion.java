// After a batch read by EventReadTask is published (behaviour read from its call): removes the published events from
// the head of their stored queue in a "remove" session, then completes the read's subscriber.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PublishCompletion implements IoRunnable {
    public final long startNanos;
    public final ArrayList events;
    public final EventHandler handler;
    public final FileLockedLoader queue;
    public final EventRequest eventType;
    public final Emitter subscriber;

    public PublishCompletion(long startNanos, ArrayList events, EventHandler handler, FileLockedLoader queue, EventRequest eventType, Emitter subscriber) {
        this.startNanos = startNanos;
        this.events = events;
        this.handler = handler;
        this.queue = queue;
        this.eventType = eventType;
        this.subscriber = subscriber;
    }

    @Override
    public void run() throws IOException {
        List parts = eventType.parts;
        ArrayList removePath = new ArrayList(parts);
        removePath.add("remove");
        LoadedQueue loaded = queue.load(new EventRequest(removePath));
        StoredEventQueue stored = (StoredEventQueue) loaded.iterable;
        try {
            // The published events were read from the head of the queue, in order.
            QueueElementIterator elements = new QueueElementIterator(stored.queueFile);
            for (int i = 0; i < events.size() && elements.hasNext(); i++) {
                elements.next();
                elements.remove();
            }
        } finally {
            ((LockedFileCloser) loaded.closer).close();
        }
        subscriber.complete();
    }
}
