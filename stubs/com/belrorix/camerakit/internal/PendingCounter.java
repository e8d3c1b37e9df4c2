// The camera SDK's count of deliveries still pending for a registered listener; at zero the listener gets its value.
package com.belrorix.camerakit.internal;

public final class PendingCounter {
    public int count;
}
