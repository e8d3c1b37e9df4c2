// Stands for the SDK's event aggregator configuration; read from the call shape: its builder (UserDataWriter)
// collects the session, the start signal, the signal combiner, the storage directory, the timeout and one
// EventHandler per registered event type, which the aggregator (ResourceHolder) is then built from.
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventAggregatorConfig {
    private EventAggregatorConfig() {
    }

    public static final class UserDataWriter {
        public final int kind;
        public Object session;
        /** The registered streams: event class to its EventHandler. */
        public Object headers;
        public Object timeoutMillis;
        public Object initialized;
        public Object geoDataMethod;
        public Object contextSource;

        public UserDataWriter(int kind) {
            this.kind = kind;
        }

        /** Adds the stream for events of type: its queue name, codec, publisher, batch count and batch size limit. */
        public final UserDataWriter register(Class type, String name, Codec codec, EventPublisher publisher, int countToPublish, long maxBatchSizeBytesToPublish) {
            Map handlers = new LinkedHashMap((Map) this.headers);
            handlers.put(type, new EventHandler(name, codec, publisher, countToPublish, maxBatchSizeBytesToPublish));
            this.headers = handlers;
            return this;
        }
    }
}
