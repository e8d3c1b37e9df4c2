/*
 * Timeline that ignores timeouts: cancel does nothing, and both timeout setters return this same
 * instance unchanged. The unit variant still requires a non-null unit.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeline {
    @Override // com.belrorix.camerakit.internal.Timeline
    public final void cancel() {
    }

    @Override // com.belrorix.camerakit.internal.Timeline
    public final Timeline withTimeout(long timeout) {
        return this;
    }

    @Override // com.belrorix.camerakit.internal.Timeline
    public final Timeline withTimeoutUnit(long timeout, TimeUnit unit) {
        Preconditions.checkNotNullParameter(unit, "unit");
        return this;
    }
}
