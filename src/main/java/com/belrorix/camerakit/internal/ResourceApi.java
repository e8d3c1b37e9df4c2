// Stands for the camera SDK's resource API types that ResourceObserver names (a resource that opens for a processor,
// a source that opens for a consumer, a closeable that closes nothing); the members are read from the call shape.
package com.belrorix.camerakit.internal;

import java.io.Closeable;

public final class ResourceApi {
    private ResourceApi() {
    }

    /** A resource opened for a processor; closing the result ends that use. */
    public interface Resource {
        Closeable openResource(LocationAwareProcessor processor);
    }

    /** A source that opens for a consumer and delivers to it until the result is closed. */
    public interface ResourceSource {
        Closeable open(ResourceConsumer consumer);
    }

    /** A closeable with nothing to close. */
    public static final class NoopCloseable implements Closeable {
        public final int kind;

        public NoopCloseable(int kind) {
            this.kind = kind;
        }

        @Override
        public void close() {
        }
    }
}
