// The SDK's counting element converter of a queue file: parses and writes through the given
// converter and counts each element it parses.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public final class CountingConverter implements ObjectSerializer {
    public final ObjectSerializer delegate;
    public final AtomicLong counter;

    public CountingConverter(ObjectSerializer delegate, AtomicLong counter) {
        this.delegate = delegate;
        this.counter = counter;
    }

    @Override
    public Object parse(byte[] bytes) {
        Object value = delegate.parse(bytes);
        counter.incrementAndGet();
        return value;
    }

    @Override
    public void serialize(Object value, OutputStream outputStream) throws IOException {
        delegate.serialize(value, outputStream);
    }
}
