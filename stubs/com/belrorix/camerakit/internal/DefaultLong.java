// Stands for the camera SDK's singleton marker that its long-valued input source is built on (the int source uses Unit the same way).
package com.belrorix.camerakit.internal;

public final class DefaultLong {
    public static final DefaultLong INSTANCE = new DefaultLong();

    private DefaultLong() {
    }
}
