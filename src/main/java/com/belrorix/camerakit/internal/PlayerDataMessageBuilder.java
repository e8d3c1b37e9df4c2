package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class PlayerDataMessageBuilder extends MessageWrapper2 {

    public PlayerDataMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
