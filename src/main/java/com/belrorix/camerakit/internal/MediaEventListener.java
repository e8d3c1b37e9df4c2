// Stands for the SDK media player's event dispatcher: tells each listener on its list a media source's
// load events, with the window index and period id it was made for.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventListener {
    /**
     * Each loop iterates a snapshot of this copy-on-write list, so a listener may add or remove
     * listeners while an event is sent without a ConcurrentModificationException; a listener added
     * mid-loop misses that event.
     */
    public final CopyOnWriteArrayList<MediaLoadListener> listeners;
    /**
     * Fixed when the dispatcher is made: every event sent through it carries this window index and
     * period id, so a source gets a separate dispatcher for each period.
     */
    public final int windowIndex;
    public final PeriodId periodId;

    public MediaEventListener(CopyOnWriteArrayList<MediaLoadListener> listeners, int windowIndex, PeriodId periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    /**
     * Listeners are told in list order, and an exception from one ends the loop, so the listeners
     * after it miss that event.
     */
    public void loadStarted(LoadInfo info, LoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onLoadStarted(windowIndex, periodId, info, data);
        }
    }

    public void loadCompleted(LoadInfo info, LoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, periodId, info, data);
        }
    }

    public void loadCanceled(LoadInfo info, LoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, periodId, info, data);
        }
    }

    /**
     * The error and the wasCanceled flag go to each listener unchanged; nothing is thrown here.
     */
    public void loadError(LoadInfo info, LoadData data, IOException error, boolean wasCanceled) {
        for (MediaLoadListener listener : listeners) {
            listener.onLoadError(windowIndex, periodId, info, data, error, wasCanceled);
        }
    }

    /**
     * Listeners that leave the default method are told too, and do nothing.
     */
    public void downstreamFormatChanged(LoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onDownstreamFormatChanged(windowIndex, periodId, data);
        }
    }

    public void upstreamDiscarded(LoadData data) {
        for (MediaLoadListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, periodId, data);
        }
    }
}
