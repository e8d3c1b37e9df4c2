// Stands for the SDK's state of a lens's cached resources as the caching transformer reports it: EMPTY for a lens
// with no content, UNRESOLVED when the lens's own resource can't be resolved.
package com.belrorix.camerakit.internal;

public final class LensResourceState {
    public static final LensResourceState EMPTY = new LensResourceState("EMPTY");
    public static final LensResourceState UNRESOLVED = new LensResourceState("UNRESOLVED");

    private final String name;

    private LensResourceState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
