/*
 * Builder subclass that hands the given message straight to GeneratedMessageBuilder.
 */
package com.belrorix.camerakit.internal;

public final class SessionRequest extends GeneratedMessageBuilder {
    public SessionRequest(GeneratedMessageLite proto) {
        super(proto);
    }
}
