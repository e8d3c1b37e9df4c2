// Stands for the camera SDK's binary source of extension operational metrics and its Factory, the type the extension registry is extended with.
package com.belrorix.camerakit.metrics;

import java.io.Closeable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class ExtensionOperationalMetricBinaryEventSource implements BinaryEventSource {
    private final CopyOnWriteArrayList<Consumer<byte[]>> observers = new CopyOnWriteArrayList<>();

    /** What the registry is extended with; extensions reach the source through it. */
    public interface Factory {
    }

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
