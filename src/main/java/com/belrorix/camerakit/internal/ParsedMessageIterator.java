/*
 * Wraps a queue iterator of raw byte arrays and parses each element with the queue's serializer as
 * next() returns it. hasNext and remove pass straight to the wrapped iterator.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class ParsedMessageIterator implements Iterator {
    public final StoredEventQueue codec;
    public final QueueElementIterator delegate;

    public ParsedMessageIterator(StoredEventQueue blobCodec, QueueElementIterator queueElementsIterator) {
        this.codec = blobCodec;
        this.delegate = queueElementsIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // Each element must be a byte array, otherwise this cast throws ClassCastException.
        byte[] bytes = (byte[]) this.delegate.next();
        return this.codec.serializer.parse(bytes);
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
