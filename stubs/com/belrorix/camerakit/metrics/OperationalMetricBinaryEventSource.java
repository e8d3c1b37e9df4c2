// Stands for the camera SDK's source of encoded operational metric events, offered to extensions through the registry.
package com.belrorix.camerakit.metrics;

import java.io.Closeable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class OperationalMetricBinaryEventSource implements BinaryEventSource {
    private final CopyOnWriteArrayList<Consumer<byte[]>> observers = new CopyOnWriteArrayList<>();

    @Override
    public void publish(byte[] event) {
        for (Consumer<byte[]> observer : observers) {
            observer.accept(event);
        }
    }

    @Override
    public Closeable observe(Consumer<byte[]> observer) {
        observers.add(observer);
        return () -> observers.remove(observer);
    }
}
