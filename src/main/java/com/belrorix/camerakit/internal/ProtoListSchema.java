/*
 * Manages repeated-field lists stored at raw field offsets inside messages, read and written
 * through UnsafeMemory's accessor. makeImmutable freezes the list in place once a message is
 * complete. mutableListAt, used by getList and putObject, swaps an empty or read-only list for a
 * writable one with room for the requested extra elements before it is changed. putObject merges
 * another message's list at the same offset into this message's list.
 */
package com.belrorix.camerakit.internal;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListSchema extends FieldAccessor {
  /**
   * The runtime class of an unmodifiable list, used to recognise lists that are already frozen.
   */
  public static final Class<?> UNMODIFIABLE_LIST_CLASS =
      DesugarCollections.unmodifiableList(Collections.emptyList()).getClass();

  @Override
  public final void makeImmutable(Object message, long offset) {
    List<?> list = (List<?>) UnsafeMemory.MEMORY_ACCESSOR.getObject(message, offset);
    List<?> immutable;
    // A ProtoList is replaced by whatever its mutableCopy returns.
    if (list instanceof ProtoList) {
      immutable = (List<?>) ((ProtoList) list).mutableCopy();
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
      return;
    } else if ((list instanceof NonBoxingCollection) && (list instanceof ProtobufList)) {
      ProtobufList mutableList = (ProtobufList) list;
      // A non-boxing protobuf list is frozen by clearing its mutable flag, keeping the same object
      // in place.
      if (((MutableList) mutableList).isMutable) {
        ((MutableList) mutableList).isMutable = false;
      }
      return;
    } else {
      immutable = DesugarCollections.unmodifiableList(list);
    }
    UnsafeMemory.MEMORY_ACCESSOR.setObject(message, offset, immutable);
  }

  // Returns the list stored at the offset, replacing it with a writable copy when needed.
  @SuppressWarnings("unchecked")
  public static <E> List<E> mutableListAt(Object message, int size, long offset) {
    List<E> list;
    List<E> lazyList = (List<E>) UnsafeMemory.MEMORY_ACCESSOR.getObject(message, offset);
    // An empty list is replaced by a new list of the matching kind, sized for the coming elements:
    // a ListHolder for a ProtoList, withCapacity for a protobuf list, otherwise an ArrayList.
    if (lazyList.isEmpty()) {
      if (lazyList instanceof ProtoList) {
        list = new ListHolder(size);
      } else if ((lazyList instanceof NonBoxingCollection) && (lazyList instanceof ProtobufList)) {
        list = ((ProtobufList) lazyList).withCapacity(size);
      } else {
        list = new ArrayList<>(size);
      }

      UnsafeMemory.MEMORY_ACCESSOR.setObject(message, offset, list);
      return list;
    }

    // A non-empty read-only list is copied with room for size more elements, e.g. 3 existing plus
    // size 10 gives capacity 13; a list that is already writable is returned as is.
    if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(lazyList.getClass())) {
      ArrayList<E> newList = new ArrayList<>(lazyList.size() + size);
      newList.addAll(lazyList);
      list = newList;
      UnsafeMemory.MEMORY_ACCESSOR.setObject(message, offset, list);
    } else if (lazyList instanceof ReadOnlyStringList) {
      ListHolder proto3List = new ListHolder(lazyList.size() + size);
      proto3List.addAll((ReadOnlyStringList) lazyList);
      list = proto3List;
      UnsafeMemory.MEMORY_ACCESSOR.setObject(message, offset, list);
    } else if ((lazyList instanceof NonBoxingCollection) && (lazyList instanceof ProtobufList)) {
      ProtobufList protoList = (ProtobufList) lazyList;
      if (!((MutableList) protoList).isMutable) {
        list = protoList.withCapacity(lazyList.size() + size);
        UnsafeMemory.MEMORY_ACCESSOR.setObject(message, offset, list);
      } else {
        list = lazyList;
      }
    } else {
      list = lazyList;
    }
    return list;
  }

  @Override
  public final List getList(Object message, long offset) {
    // Reserves room for 10 extra elements by default.
    return mutableListAt(message, 10, offset);
  }

  @Override
  public final void putObject(Object message, long offset, Object newValue) {
    List list = (List) UnsafeMemory.MEMORY_ACCESSOR.getObject(newValue, offset);
    List mutableList = mutableListAt(message, list.size(), offset);
    int size = mutableList.size();
    int addToSize = list.size();
    // Elements are appended only when both lists are non-empty; when this message's list is empty,
    // the other message's list object itself is stored.
    if (size > 0 && addToSize > 0) {
      mutableList.addAll(list);
    }
    list = (size > 0) ? mutableList : list;
    UnsafeMemory.MEMORY_ACCESSOR.setObject(message, offset, list);
  }
}
