package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from GeneratedMessageBuilder.
 */
public final class UserProfileBuilder extends GeneratedMessageBuilder {

    public UserProfileBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
