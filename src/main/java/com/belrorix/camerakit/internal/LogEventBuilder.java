package com.belrorix.camerakit.internal;

public final class LogEventBuilder extends MessageWrapper2 {
    public LogEventBuilder(GeneratedMessageLite message) { super(message); }
}
