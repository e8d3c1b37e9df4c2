// The camera SDK's holder of its shared default value (read by the lens session store before it executes).
package com.belrorix.camerakit.internal;

public final class StaticDefaults {
    public static final DefaultValue VALUE = new DefaultValue();

    private StaticDefaults() {
    }
}
