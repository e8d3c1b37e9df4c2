/*
 * Holds a session id, lens id, group id, a request factory and a source stream for lens analytics.
 * getStatus builds a LensAnalyticsReporter from the ids and the factory, wraps it in a
 * ReportingDisposable with the shared consumer pool, and subscribes it to the source. Each call
 * creates a fresh subscription and returns it, so the caller can dispose it. getLensStream hands
 * this object to BaseScheduler.toObservable.
 */
package com.belrorix.camerakit.internal;

public final class TaskRequest implements ScreenStateSource {
    public final Observable4 source;
    public final ValueConsumer requestFactory;
    public final String sessionId;
    public final String lensId;
    public final String groupId;    public TaskRequest(Observable4 source, ValueConsumer requestFactory, String sessionId, String lensId, String groupId) {
        this.source = source;
        this.requestFactory = requestFactory;
        this.sessionId = sessionId;
        this.lensId = lensId;
        this.groupId = groupId;
    }
    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.toObservable(this);
    }
    @Override
    public final Cancellable3 getStatus() {
        String lensId = this.lensId;
        String groupId = this.groupId;
        ValueConsumer requestFactory = this.requestFactory;
        String sessionId = this.sessionId;
        // The reporter calls the request factory through a method reference, so it uses whatever
        // the factory does on each accept.
        LensAnalyticsReporter reporter = new LensAnalyticsReporter(requestFactory::accept, sessionId, lensId, groupId);

        Consumers consumer = SharedUtils.poolOfTen;
        ReportingDisposable subscription = new ReportingDisposable(5, reporter, consumer);
        source.subscribe(subscription);
        return subscription;
    }
}
