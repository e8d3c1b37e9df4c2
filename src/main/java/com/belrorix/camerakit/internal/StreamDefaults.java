// Stands for the camera SDK's stream defaults: FALLBACK_VALUE is the item a failed source is replaced with in a combination.
package com.belrorix.camerakit.internal;

public final class StreamDefaults {
    public static final Object FALLBACK_VALUE = Absent.INSTANCE;
}
