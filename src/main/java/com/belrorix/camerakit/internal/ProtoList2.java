package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * A repeated message field: a list that can be frozen, and copied into a mutable one.
 */
@SuppressWarnings("rawtypes")
public interface ProtoList2 extends List {

    ProtoList2 mutableCopyWithCapacity(int capacity);

    default ProtoList2 withCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    default ProtoList2 copyWithCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    void makeImmutable();

    boolean isModifiable();
}
