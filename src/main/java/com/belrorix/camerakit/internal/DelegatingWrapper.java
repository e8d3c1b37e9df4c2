/*
 * Thin DelegatingExtractor subclass that only passes its message delegate to the superclass.
 */
package com.belrorix.camerakit.internal;

public final class DelegatingWrapper extends DelegatingExtractor {

    public DelegatingWrapper(GeneratedMessageLite delegate) {
        super(delegate);
    }
}
