// The SDK's close guard: remembers where a resource was opened and warns if it is collected without being closed.
package com.belrorix.camerakit.internal;

import android.util.Log;

public final class CloseGuard {
    public final String resourceName;
    public final String closeMethod;
    public Throwable allocationSite;

    public CloseGuard(String resourceName, String closeMethod, boolean enabled) {
        this.resourceName = resourceName;
        this.closeMethod = closeMethod;
        this.allocationSite = enabled
                ? new Throwable("Explicit termination method '" + closeMethod + "' not called")
                : null;
    }

    public void warnIfOpen() {
        if (allocationSite != null) {
            Log.w("CloseGuard", "A " + resourceName + " was acquired but never released; call "
                    + closeMethod, allocationSite);
        }
    }
}
