/*
 * Abstract value provider holding a read-only view of the given linked map; the view keeps
 * insertion order and rejects writes.
 */
package com.belrorix.camerakit.internal;

import j$.util.DesugarCollections;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImmutableMapHolder implements ValueProvider2 {
    public final Map map;

    public ImmutableMapHolder(LinkedHashMap linkedHashMap) {
        this.map = DesugarCollections.unmodifiableMap(linkedHashMap);
    }
}
