package com.belrorix.camerakit.internal;

import java.util.List;

/** The camera SDK's snapshot of a keyed state: its key and the items it held at that moment. */
public final class StateSnapshot {
    public final Object key;
    public final List items;

    public StateSnapshot(Object key, List items) {
        this.key = key;
        this.items = items;
    }

    public final List getItems() {
        return items;
    }
}
