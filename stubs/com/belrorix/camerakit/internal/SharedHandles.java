// The camera SDK's holder of its default shared handle.
package com.belrorix.camerakit.internal;

public final class SharedHandles {
    public static final SharedHandle DEFAULT = new SharedHandle();

    private SharedHandles() {
    }
}
