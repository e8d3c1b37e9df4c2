// Stands for the SDK's event aggregator (its event reporter factory): holds the throttled scheduler, the reporting disposables, the object queue leasers, its ticket and the reporter trigger.
package com.belrorix.camerakit.internal;

public final class EventAggregator {
    public final Object scheduler;
    public final CompositeDisposable reportingDisposables;
    public final java.util.Map objectQueueLeasers;
    public final Object ticket;
    public final EventReporterTrigger reporterTrigger;

    public EventAggregator(Object scheduler, CompositeDisposable reportingDisposables, java.util.Map objectQueueLeasers, Object ticket, EventReporterTrigger reporterTrigger) {
        this.scheduler = scheduler;
        this.reportingDisposables = reportingDisposables;
        this.objectQueueLeasers = objectQueueLeasers;
        this.ticket = ticket;
        this.reporterTrigger = reporterTrigger;
    }
}
