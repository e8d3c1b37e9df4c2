// Stands for the camera SDK's stream defaults: FALLBACK_VALUE is the item a failed source is replaced with in a combination.
package com.belrorix.camerakit.internal;

public final class StreamDefaults {
    public static final Object FALLBACK_VALUE = Absent.INSTANCE;
    /** How many items an inner subscriber's queue takes before it asks for more (the streams' default prefetch). */
    public static final int BUFFER_SIZE = 128;
    /** The same default, under the name its one reader (ResolveCallable) uses; that reader does not use the value. */
    public static final int defaultValue = BUFFER_SIZE;
}
