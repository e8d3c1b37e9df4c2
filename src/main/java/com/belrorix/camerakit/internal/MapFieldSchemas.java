// The camera SDK's wire runtime's map-field handling per message runtime: only the lite runtime is embedded, so the full-runtime entry is absent (null).
package com.belrorix.camerakit.internal;

public final class MapFieldSchemas {
    public static final MapFieldUtil lite = new MapFieldUtil();
    public static final MapFieldUtil full = null;

    private MapFieldSchemas() {
    }
}
