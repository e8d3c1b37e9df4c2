/*
 * Passes the wrapped message to DelegatingExtractor and adds no behaviour.
 */
package com.belrorix.camerakit.internal;

public final class WrappingExtractor extends DelegatingExtractor {

    public WrappingExtractor(GeneratedMessageLite delegate) {
        super(delegate);
    }

}
