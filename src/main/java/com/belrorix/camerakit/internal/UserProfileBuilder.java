package com.belrorix.camerakit.internal;

/**
 * A message builder; everything comes from MessageWrapper2.
 */
public final class UserProfileBuilder extends MessageWrapper2 {

    public UserProfileBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
