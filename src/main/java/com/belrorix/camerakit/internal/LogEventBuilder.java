/*
 * Builder subclass that only passes its message to the GeneratedMessageBuilder constructor.
 */
package com.belrorix.camerakit.internal;

public final class LogEventBuilder extends GeneratedMessageBuilder {
    public LogEventBuilder(GeneratedMessageLite message) { super(message); }
}
