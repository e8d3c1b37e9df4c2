package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map field of a protocol message; EMPTY is the shared frozen instance that messages start with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProtoMap extends LinkedHashMap {

    public static final ProtoMap EMPTY = new ProtoMap();

    static {
        EMPTY.isMutable = false;
    }

    public boolean isMutable = true;

    public ProtoMap() {
    }

    public ProtoMap(Map map) {
        super(map);
    }
}
