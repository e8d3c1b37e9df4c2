// Stands for the SDK's event sink: reporters, profilers and stores hand it each event to pass on.
package com.belrorix.camerakit.internal;

public interface OutputSink {
    void publish(Object event);

    /** Same as {@link #publish}. */
    default void send(Object event) {
        publish(event);
    }

    /** Same as {@link #publish}. */
    default void emit(Object event) {
        publish(event);
    }
}
