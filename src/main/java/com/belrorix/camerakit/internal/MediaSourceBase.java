/*
 * Base for a media source shared by several callers. It tracks which callers hold the source and
 * which have it enabled, and turns changes in those groups into lifecycle hooks. onEnabled runs
 * when the enabled set goes from empty to non-empty, and onDisabled runs when it becomes empty
 * again. releaseSource tears everything down once the last caller is gone, clearing looper,
 * timeline and the enabled set before calling releaseSourceInternal. Event and DRM listeners live
 * in two ListenerSets and are removed by identity.
 */
package com.belrorix.camerakit.internal;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public abstract class MediaSourceBase {

    /**
     * Callers holding the source; releaseSource releases internals only when this list becomes
     * empty.
     */
    public final ArrayList mediaSourceCallers = new ArrayList<>(1);

    /**
     * Callers that currently have the source enabled; because it is a set, enabling the same
     * caller twice counts once.
     */
    public final HashSet enabledMediaSourceCallers = new HashSet<>(1);

    public final ListenerSet mediaSourceEventDispatcher = new ListenerSet(1);

    public final ListenerSet drmEventDispatcher = new ListenerSet(0);

    /**
     * Must be set before enable is called, because enable fails on null; it is cleared on the
     * final release.
     */
    public Looper looper;

    public MediaTimeline timeline;

    public abstract SessionKey getMediaItem();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();

    public abstract PlaybackPeriod createPeriod(PeriodId mediaPeriodId, HpackEncoder allocator, long startPositionUs);

    public abstract void releasePeriod(PlaybackPeriod mediaPeriod);

    public MediaTimeline getInitialTimeline() {
        return null;
    }

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    public final void enable(MediaSourceCaller handler) {
        Objects.requireNonNull(this.looper);
        // Example: enable(A) on an empty set calls onEnabled, and a later enable(B) does not.
        boolean wasEmpty = this.enabledMediaSourceCallers.isEmpty();
        this.enabledMediaSourceCallers.add(handler);
        if (wasEmpty) {
            onEnabled();
        }
    }

    public final void disable(MediaSourceCaller callback) {
        // Example: with {A, B}, disable(A) leaves {B} and runs no hook; disable(B) then empties
        // the set and calls onDisabled. Disabling while the set is already empty does nothing.
        boolean wasEmpty = this.enabledMediaSourceCallers.isEmpty();
        this.enabledMediaSourceCallers.remove(callback);
        if (!wasEmpty && this.enabledMediaSourceCallers.isEmpty()) {
            onDisabled();
        }
    }

    public final void releaseSource(MediaSourceCaller callback) {
        this.mediaSourceCallers.remove(callback);
        // Last caller gone: state is cleared before releaseSourceInternal, so the subclass
        // releases a source that has no looper, timeline or enabled callers.
        if (this.mediaSourceCallers.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.enabledMediaSourceCallers.clear();
            releaseSourceInternal();
        } else {
            // Other callers remain, so only this caller's enablement is withdrawn.
            disable(callback);
        }
    }

    public final void removeEventListener(MediaLoadListener listener) {
        ListenerSet dispatcher = this.mediaSourceEventDispatcher;
        Iterator iterator = dispatcher.listeners.iterator();
        while (iterator.hasNext()) {
            Holder handlerHolder = (Holder) iterator.next();
            // Compares by reference, so an equal but distinct listener object is not removed.
            if (handlerHolder.value == listener) {
                dispatcher.listeners.remove(handlerHolder);
            }
        }
    }

    public final void removeDrmEventListener(Lens drmSessionEventListener) {
        ListenerSet dispatcher = this.drmEventDispatcher;
        Iterator iterator = dispatcher.listeners.iterator();
        while (iterator.hasNext()) {
            Holder handlerHolder = (Holder) iterator.next();
            if (handlerHolder.value == drmSessionEventListener) {
                dispatcher.listeners.remove(handlerHolder);
            }
        }
    }
}
