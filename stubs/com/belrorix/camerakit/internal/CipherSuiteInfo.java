// The SDK's TLS cipher suite, known by its Java name; instances are shared through one cache by name.
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;

public final class CipherSuiteInfo {
    /** Every suite looked up so far, by Java name (guarded by the lookup's lock). */
    public static final LinkedHashMap instances = new LinkedHashMap();

    public final String javaName;

    public CipherSuiteInfo(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
