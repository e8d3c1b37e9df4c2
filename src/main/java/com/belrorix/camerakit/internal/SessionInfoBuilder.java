package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class SessionInfoBuilder extends GeneratedMessageBuilder {

    public SessionInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
