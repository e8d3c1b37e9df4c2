package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds a map which compares keys using their identity. The instance itself implements equals and
 * hashCode to consider the content of its underlying map.
 */
public final class IdentityMapHolder {

  /**
   * Shared instance wrapping an empty identity map.
   */
  public static final IdentityMapHolder EMPTY = new IdentityMapHolder(new IdentityHashMap<>());

  public final IdentityHashMap map;

  public IdentityMapHolder(IdentityHashMap map) {
    this.map = map;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    IdentityMapHolder compare = (IdentityMapHolder) o;
    if (map.size() != compare.map.size()) {
      return false;
    }

    // Equal sizes plus every key present, matched by identity, means both maps hold the same keys;
    // values are compared with Preconditions.v.
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      if (!compare.map.containsKey(entry.getKey())) {
        return false;
      }
      if (!Preconditions.v(entry.getValue(), compare.map.get(entry.getKey()))) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      // Per-entry hashes are summed, so the result does not depend on iteration order;
      // Arrays.hashCode accepts null keys and values.
      hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
    }
    return hash;
  }

  @Override
  public String toString() {
    return map.toString();
  }
}
