/*
 * Builder subclass that adds nothing and hands its model straight to GeneratedMessageBuilder.
 */
package com.belrorix.camerakit.internal;

public final class PassthroughWrapper extends GeneratedMessageBuilder {
    public PassthroughWrapper(GeneratedMessageLite model) {
        super(model);
    }
}
