package com.belrorix.camerakit.internal;

import java.util.AbstractList;

/**
 * Base of the repeated-field lists: mutators call ensureMutable, which refuses once the list is
 * frozen.
 */
@SuppressWarnings("rawtypes")
public abstract class MutableList extends AbstractList implements ProtobufList {

    public boolean isMutable = true;

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }
}
