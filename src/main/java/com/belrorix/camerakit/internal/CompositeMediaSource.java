// Stands for the SDK media player's composite media source (named apart from the reactive CompositeSource):
// the dispatchers its children's load events are forwarded to, and how a child's period id maps to its own.
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CompositeMediaSource {
    public final MediaEventListener dispatcher = new MediaEventListener(new CopyOnWriteArrayList<>(), 0, null);
    public final MediaEventListener auxDispatcher = new MediaEventListener(new CopyOnWriteArrayList<>(), 0, null);

    /** The period id a child's period has in this source, or null when it has none here; by default the same. */
    public PeriodId resolvePeriodId(PeriodId periodId) {
        return periodId;
    }
}
