package com.belrorix.camerakit.internal;

public final class SessionRequest extends MessageWrapper2 {
    public SessionRequest(GeneratedMessageLite proto) {
        super(proto);
    }
}
