// Stands for the camera SDK's load statuses that carry nothing: a lens whose load is pending, and no lens.
package com.belrorix.camerakit.internal;

public final class LoadStatuses {
    public static final LoadStatus PENDING = new LoadStatus() {
        @Override
        public String toString() {
            return "PENDING";
        }
    };

    public static final LoadStatus NONE = new LoadStatus() {
        @Override
        public String toString() {
            return "NONE";
        }
    };

    private LoadStatuses() {
    }
}
