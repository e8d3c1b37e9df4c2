// Stands for the SDK's gRPC delayed stream (g30): it stands in for a stream until the real one (a) is set;
// c(stream) sets it once and gives the step whose b.e() lets calls pass straight through to it.
package com.belrorix.camerakit.internal;

public class g30 {
    /** The real stream, once set. */
    public volatile ub1 a;

    /** Whether calls go straight to the real stream. */
    public volatile boolean d;

    /** Sets the real stream; null when one was set before. */
    public synchronized Start c(ub1 stream) {
        if (a != null) {
            return null;
        }
        a = stream;
        return new Start(this);
    }

    /** From now on calls go straight to the real stream. */
    public void e() {
        d = true;
    }

    /** The step that finishes setting the stream of b. */
    public static final class Start {
        public final g30 b;

        Start(g30 stream) {
            this.b = stream;
        }
    }
}
