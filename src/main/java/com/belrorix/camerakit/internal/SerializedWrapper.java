/*
 * Delegating extractor built directly around a single generated message.
 */
package com.belrorix.camerakit.internal;

public final class SerializedWrapper extends DelegatingExtractor {

    public SerializedWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
