// Stands for the SDK's media player sample queue of a period: the samples read so far, their format and the DRM session they were read under.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;

public class SampleStore {
    public final ArrayDeque<Object> samples = new ArrayDeque<>();
    public Object session;
    public Object format;

    /** Drops every queued sample. */
    public void discard() {
        synchronized (samples) {
            samples.clear();
        }
    }

    /** Drops every queued sample; resetting the upstream format too forgets the format read so far. */
    public void reset(boolean resetUpstreamFormat) {
        discard();
        if (resetUpstreamFormat) {
            format = null;
        }
    }
}
