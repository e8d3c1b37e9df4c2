/*
 * Wraps a message in a DelegatingExtractor and adds no behavior.
 */
package com.belrorix.camerakit.internal;

public final class WrappedEvent extends DelegatingExtractor {

    public WrappedEvent(GeneratedMessageLite baseEvent) {
        super(baseEvent);
    }
}
