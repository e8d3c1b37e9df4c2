// Stands for the SDK media player's event-listener list of a media source: kind 1 for media-source events, kind 0 for DRM events.
package com.belrorix.camerakit.internal;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final int kind;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public ListenerSet(int kind) {
        this.kind = kind;
    }
}
