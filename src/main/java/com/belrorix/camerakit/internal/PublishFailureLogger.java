// What EventReadTask does when publishing a batch fails (behaviour read from its call): logs the failure; the events
// stay in their stored queue, so the next read publishes them again.
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class PublishFailureLogger implements ValueConsumer {
    public final EventHandler handler;
    public final ArrayList events;

    public PublishFailureLogger(EventHandler handler, ArrayList events) {
        this.handler = handler;
        this.events = events;
    }

    @Override
    public void accept(Object error) {
        LogTree.error("EventAggregator", "Failed to publish " + events.size() + " events of " + handler.name + ": " + error);
    }
}
