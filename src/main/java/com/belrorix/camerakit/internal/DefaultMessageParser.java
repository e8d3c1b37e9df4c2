package com.belrorix.camerakit.internal;

/**
 * The parser every message hands out: it reads new messages of its default instance's type.
 */
public class DefaultMessageParser implements Parser {

    public final GeneratedMessageLite defaultInstance;

    public DefaultMessageParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageLite parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(defaultInstance, data);
    }
}
