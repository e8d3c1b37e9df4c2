// The event aggregator's per-event-type reporter that ResourceHolder.newLoader hands out as a ValueConsumer:
// accept(event) appends the event to its type's file-backed queue on the aggregator's scheduler, then tells the
// reporter trigger that events of that type wait; behaviour read from the call shape.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public final class Loader implements ValueConsumer {
    public final Map objectQueueLeasers;
    public final EventReporterTrigger reporterTrigger;
    public final CompositeDisposable reportingDisposables;
    public final Class eventType;
    public final Object scheduler;
    public final Object ticket;

    public Loader(Map objectQueueLeasers, EventReporterTrigger reporterTrigger, CompositeDisposable reportingDisposables,
            Class eventType, Object scheduler, Object ticket) {
        this.objectQueueLeasers = objectQueueLeasers;
        this.reporterTrigger = reporterTrigger;
        this.reportingDisposables = reportingDisposables;
        this.eventType = eventType;
        this.scheduler = scheduler;
        this.ticket = ticket;
    }

    @Override
    public void accept(Object event) {
        Runnable append = () -> {
            FileLockedLoader leaser = (FileLockedLoader) objectQueueLeasers.get(eventType);
            if (leaser == null) {
                throw new IllegalStateException("No event queue for " + eventType.getName());
            }
            LoadedQueue queue = leaser.load((EventRequest) ticket);
            try (java.io.Closeable closer = (java.io.Closeable) queue.closer) {
                ((StoredEventQueue) queue.iterable).handle(event);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            reporterTrigger.onNext(eventType);
        };
        if (scheduler instanceof Scheduler) {
            Cancellable3 task = ((Scheduler) scheduler).scheduleDirect(append);
            if (reportingDisposables != null) {
                reportingDisposables.add(task);
            }
        } else {
            append.run();
        }
    }
}
