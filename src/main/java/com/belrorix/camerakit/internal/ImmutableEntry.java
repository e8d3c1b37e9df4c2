/*
 * Map entry whose key and list value are fixed at construction; the value is the list reference
 * passed in.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.List;

public final class ImmutableEntry extends AbstractMapEntry implements Serializable {
    public final Object key;
    public final List value;

    public ImmutableEntry(Object key, List value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object object) {
        // Entries are read-only: any setValue call throws.
        throw new UnsupportedOperationException();
    }
}
