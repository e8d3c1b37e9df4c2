/*
 * Reads and writes list fields that sit at raw offsets inside message objects, using UnsafeMemory.
 * getList always returns a mutable list, storing a larger copy in place of a frozen one. putObject
 * merges another message's list at the same offset into this one, and makeImmutable freezes the
 * stored list.
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class ProtoListFieldSchema extends FieldAccessor {

    @Override
    public final List getList(Object message, long offset) {
        MemoryAccessor unsafe = UnsafeMemory.MEMORY_ACCESSOR;
        ProtobufList list = (ProtobufList) unsafe.getObject(message, offset);
        if (!((MutableList) list).isMutable) {
            int size = list.size();
            // The new capacity is twice the size, or 10 for an empty list. For example, a frozen
            // list of 4 is replaced by a copy with capacity 8.
            list = list.copyWithCapacity(size == 0 ? 10 : size * 2);
            unsafe.setObject(message, offset, list);
        }
        return list;
    }

    @Override
    public final void putObject(Object message, long offset, Object newValue) {
        MemoryAccessor unsafe = UnsafeMemory.MEMORY_ACCESSOR;
        ProtobufList currentValue = (ProtobufList) unsafe.getObject(message, offset);
        ProtobufList newList = (ProtobufList) unsafe.getObject(newValue, offset);
        int currentSize = currentValue.size();
        int newSize = newList.size();
        // A merge happens only when both lists are non-empty. If the current list is empty,
        // newList itself is stored; if newList is empty, the current list stays.
        if (currentSize > 0 && newSize > 0) {
            ProtobufList currentMutable = currentValue;
            boolean mutable = ((MutableList) currentMutable).isMutable;
            if (!mutable) {
                // A frozen current list is first copied with exact room for both lists, for
                // example capacity 5 for sizes 3 and 2.
                currentMutable = currentValue.copyWithCapacity(currentSize + newSize);
            }
            currentMutable.addAll(newList);
            currentValue = currentMutable;
        }
        unsafe.setObject(message, offset, currentSize > 0 ? currentValue : newList);
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        ((MutableList) (ProtobufList) UnsafeMemory.MEMORY_ACCESSOR.getObject(message, offset)).isMutable = false;
    }
}
