// Stands for the camera SDK's lifecycle event of lenses that the filter applicator starts to apply: the requests, and when (elapsed-realtime nanos, wall-clock millis).
package com.belrorix.camerakit.internal;

import java.util.List;

public final class LensesApplying extends AbstractHolderBase {
    public final List requests;
    public final long elapsedRealtimeNanos;
    public final long timestampMillis;

    public LensesApplying(List requests, long elapsedRealtimeNanos, long timestampMillis) {
        this.requests = requests;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
        this.timestampMillis = timestampMillis;
    }
}
