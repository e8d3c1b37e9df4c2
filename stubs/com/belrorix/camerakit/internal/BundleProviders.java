// The SDK's provider of the map from each bundle kind to the provider of its source (a multibound map of providers).
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BundleProviders implements ValueProvider2 {
    /** The number of bundle kinds a full map holds. */
    public static final int SIZE_MARKER = BundleKind.values().length;

    public final Map providers;

    public BundleProviders(LinkedHashMap providers) {
        this.providers = Collections.unmodifiableMap(providers);
    }

    @Override
    public Object get() {
        return providers;
    }
}
