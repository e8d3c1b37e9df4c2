// The SDK's lens entry as DispatchingObserver kind 5 reads it from a lens list: a lens and the group it belongs to
// (the "watermarks" group marks the watermark lens); read from the call shape.
package com.belrorix.camerakit.internal;

public final class LensInfo {
    public final NonEmptyString id;
    public final Group group;

    public LensInfo(NonEmptyString id, Group group) {
        this.id = id;
        this.group = group;
    }

    /** The group a lens is listed under. */
    public static final class Group {
        public final String id;

        public Group(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
