/*
 * Builder subclass that only passes its message to the GeneratedMessageBuilder constructor.
 */
package com.belrorix.camerakit.internal;

public final class ResponseMessage extends GeneratedMessageBuilder {
    public ResponseMessage(GeneratedMessageLite message) { super(message); }
}
