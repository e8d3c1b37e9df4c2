package com.belrorix.camerakit.internal;

public final class ResponseMessage extends MessageWrapper2 {
    public ResponseMessage(GeneratedMessageLite message) { super(message); }
}
