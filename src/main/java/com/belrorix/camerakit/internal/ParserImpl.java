package com.belrorix.camerakit.internal;

/**
 * A DefaultMessageParser under the other name some messages create it by.
 */
public final class ParserImpl extends DefaultMessageParser {

    public ParserImpl(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
