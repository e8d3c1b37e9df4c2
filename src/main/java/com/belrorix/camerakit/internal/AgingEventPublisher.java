// Stands for the SDK's publisher of one event aggregator stream, built from its parts (the stream's TimeSpan and its
// publishers); behaviour read from the call shape: events older than the span are dropped, the rest are handed
// to every publisher, and the batch is done when they all are.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AgingEventPublisher implements EventPublisher {
    public final Collection parts;

    public AgingEventPublisher(Collection parts) {
        this.parts = parts;
    }

    @Override
    public final BaseObservable publish(List events) {
        long maxAgeMillis = Long.MAX_VALUE;
        List<IterableMapper> publishers = new ArrayList<>();
        for (Object part : this.parts) {
            if (part instanceof TimeSpan) {
                maxAgeMillis = Math.min(maxAgeMillis, ((TimeSpan) part).toMillis());
            } else if (part != null) {
                publishers.add((IterableMapper) part);
            }
        }
        long oldest = System.currentTimeMillis() - maxAgeMillis;
        List fresh = new ArrayList();
        for (Object event : events) {
            // Events without a time are never too old.
            if (!(event instanceof TimedValue) || ((TimedValue) event).getTimeMillis() >= oldest) {
                fresh.add(event);
            }
        }
        BaseObservable result = DefaultVisitor.INSTANCE;
        if (fresh.isEmpty()) {
            return result;
        }
        for (IterableMapper publisher : publishers) {
            result = result.andThen(publisher.mapAll(fresh).ignoreResult());
        }
        return result;
    }
}
