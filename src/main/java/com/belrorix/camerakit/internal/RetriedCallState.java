// Stands for the wire client's retried-call state (minified name): h is the attempt that was committed (null until one is).
package com.belrorix.camerakit.internal;

public final class RetriedCallState {
    /** The committed attempt; once set, no other attempt is retried. */
    public volatile SubstreamState h;
}
