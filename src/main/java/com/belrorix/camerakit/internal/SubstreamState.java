// Stands for the wire client's retried-call substream state: closed (b), over its buffer limit (c), and the attempts before it (d).
package com.belrorix.camerakit.internal;

public final class SubstreamState {
    /** The substream is closed. */
    public boolean b;
    /** The substream went over its retry buffer limit, so it is committed and never retried. */
    public boolean c;
    /** How many attempts came before this one; 0 for the first. */
    public final int d;

    public SubstreamState(int d) {
        this.d = d;
    }
}
