// Stands for the SDK's wire client's per-method settings from the service config, and the call-option key they travel under.
package com.belrorix.camerakit.internal;

public final class MethodConfig {
    public static final CallOptionKey KEY = new CallOptionKey("method-config", null);
}
