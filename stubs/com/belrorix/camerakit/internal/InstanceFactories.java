// Stands for the SDK's wire runtime's new-instance factories: one for lite messages; none for the full runtime, which this lite-only SDK doesn't carry (as UnknownFieldSchemas' full schemas).
package com.belrorix.camerakit.internal;

public final class InstanceFactories {
    public static final EmptyMarker lite = new EmptyMarker();
    public static final EmptyMarker full = null;

    private InstanceFactories() {
    }
}
