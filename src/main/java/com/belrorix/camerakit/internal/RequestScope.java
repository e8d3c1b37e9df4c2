/*
 * Adds nothing to DelegatingExtractor; it only passes the message along.
 */
package com.belrorix.camerakit.internal;

public final class RequestScope extends DelegatingExtractor {
    public RequestScope(GeneratedMessageLite messageBase) {
        super(messageBase);
    }
}
