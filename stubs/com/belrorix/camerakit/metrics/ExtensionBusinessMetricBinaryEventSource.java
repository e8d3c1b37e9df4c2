// Stands for the camera SDK's binary source of extension business metrics: each encoded event an extension publishes goes to the SDK's sink and to every current observer.
package com.belrorix.camerakit.metrics;

import java.io.Closeable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class ExtensionBusinessMetricBinaryEventSource implements BinaryEventSource {
    private final Consumer<byte[]> sink;
    private final CopyOnWriteArrayList<Consumer<byte[]>> observers = new CopyOnWriteArrayList<>();

    public ExtensionBusinessMetricBinaryEventSource(Consumer<byte[]> sink) {
        this.sink = sink;
    }

    @Override
    public void publish(byte[] event) {
        sink.accept(event);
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
