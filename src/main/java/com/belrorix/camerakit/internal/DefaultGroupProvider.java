package com.belrorix.camerakit.internal;

/**
 * A DefaultMessageParser under the other name some messages create it by.
 */
public final class DefaultGroupProvider extends DefaultMessageParser {

    public DefaultGroupProvider(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
