/*
 * Wraps an AbstractElement by passing it unchanged to DelegatingExtractor.
 */
package com.belrorix.camerakit.internal;

public final class ThreadLocalWrapper extends DelegatingExtractor {

    public ThreadLocalWrapper(AbstractElement element) {
        super(element);
    }
}
