package com.belrorix.camerakit.internal;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that can't be changed once built; copyOf takes a snapshot of the given map in its order.
 */
public final class ImmutableMap extends AbstractMap {
    public static final ImmutableMap EMPTY = new ImmutableMap(Collections.emptyMap());

    private final Map entries;

    private ImmutableMap(Map entries) {
        this.entries = entries;
    }

    public static ImmutableMap copyOf(Map map) {
        return new ImmutableMap(Collections.unmodifiableMap(new LinkedHashMap(map)));
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set entrySet() {
        return entries.entrySet();
    }
}
