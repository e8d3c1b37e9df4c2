// Stands for the SDK's EGL guard: the one lock that every EGL call of its GL helpers holds.
package com.belrorix.camerakit.internal;

public final class EglSync {
    public static final Object lock = new Object();

    private EglSync() {
    }
}
