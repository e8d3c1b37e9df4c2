// The camera SDK's default time source: the one shared instance that reads the system clock.
package com.belrorix.camerakit.internal;

public final class DefaultTimeSource {
    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();

    private DefaultTimeSource() {
    }
}
