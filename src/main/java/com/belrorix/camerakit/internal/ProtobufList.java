package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * A repeated message field: a list that can be frozen, and copied into a mutable one.
 */
@SuppressWarnings("rawtypes")
public interface ProtobufList extends List {

    ProtobufList mutableCopyWithCapacity(int capacity);

    default ProtobufList withCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    default ProtobufList copyWithCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    void makeImmutable();

    boolean isModifiable();
}
