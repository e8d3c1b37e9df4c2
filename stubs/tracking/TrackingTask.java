/*
 * Stand-in for the Insider SDK's tracking task (the SDK is not served on Maven Central; an analytics
 * service is not rebuilt): kind 9 is the billboard view that app.handlers.MultiHandler reports; run
 * writes it to the SDK's event log.
 */
package tracking;

public final class TrackingTask implements Runnable {
    private enum Event {
        TRACKING_TASK
    }

    public final int kind;

    public TrackingTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        EventLog.record(Event.TRACKING_TASK, 4, kind);
    }
}
