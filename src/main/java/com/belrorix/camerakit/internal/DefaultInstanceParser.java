package com.belrorix.camerakit.internal;

/**
 * A DefaultMessageParser under the other name some messages create it by.
 */
public final class DefaultInstanceParser extends DefaultMessageParser {

    public DefaultInstanceParser(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
