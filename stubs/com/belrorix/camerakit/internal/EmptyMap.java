// Stand-in for the Kotlin standard library's empty read-only map (kotlin.collections.EmptyMap is private
// to the library), under the name the SDK's minified code uses: ProviderTask and LensRepository seed
// their lens-state maps with it.
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyMap extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
