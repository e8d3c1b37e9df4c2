package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class PlayerDataMessageBuilder extends GeneratedMessageBuilder {

    public PlayerDataMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
