package com.belrorix.camerakit.internal;

/**
 * Reads a message of one type from its wire bytes.
 */
public interface Parser extends MessageParser {

    GeneratedMessageLite parseFrom(byte[] data);
}
