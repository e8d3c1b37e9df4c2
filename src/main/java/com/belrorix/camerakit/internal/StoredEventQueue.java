package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;

/**
 * The camera SDK's file-backed event queue of the event aggregator: events handed in are written
 * through the serializer as elements of the queue file; iterating parses them back in order.
 */
public final class StoredEventQueue implements Iterable, Closeable {
    public final QueueFile queueFile;
    public final ObjectSerializer serializer;

    public StoredEventQueue(QueueFile queueFile, ObjectSerializer serializer) {
        this.queueFile = queueFile;
        this.serializer = serializer;
    }

    /** Appends one event to the queue file. */
    public final void handle(Object event) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        this.serializer.serialize(event, bytes);
        this.queueFile.add(bytes.toByteArray());
    }

    @Override
    public final Iterator iterator() {
        return new ParsedMessageIterator(this, new QueueElementIterator(this.queueFile));
    }

    @Override
    public final void close() throws IOException {
        this.queueFile.close();
    }
}
