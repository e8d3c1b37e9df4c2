/*
 * Stand-in: the call-tracing library's entry point (perfmark) inside the SDK's embedded RPC
 * client, whose task marks the minified code inlined to a read of its implementation. Tracing is
 * off, so the implementation records nothing.
 */
package com.belrorix.camerakit.internal;

public final class Tracing {
    public static final Object impl = new Object();

    private Tracing() {
    }
}
