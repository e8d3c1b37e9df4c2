/*
 * Shared em0 whose subscription only hands kg1.NEVER to observer.g.
 */
package com.belrorix.camerakit.internal;

public final class um0 extends em0 {
    public static final um0 a = new um0();

    @Override
    public final void F(StreamObserver observer) {
        observer.g(kg1.NEVER);
    }
}
