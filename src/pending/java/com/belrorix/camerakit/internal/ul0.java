/*
 * Picker over a non-empty list of co0 pickers that share an external AtomicInteger cursor. c
 * caches the sum of the pickers' hash codes; hashCode returns it, and equals compares it first.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/** Hands each request to the next picker in the list, in round-robin order. */
public final class ul0 extends co0 {

  public final ArrayList a;
  public final AtomicInteger b;
  public final int c;

  public ul0(ArrayList subchannelPickers, AtomicInteger nextIndex) {
    if (subchannelPickers.isEmpty()) {
      throw new IllegalArgumentException("empty list");
    }
    this.a = subchannelPickers;
    ud0.x(nextIndex, "index");
    this.b = nextIndex;
    int sum = 0;
    for (co0 picker : (ArrayList<co0>) subchannelPickers) {
      sum += picker.hashCode();
    }
    this.c = sum;
  }

  @Override
  public final ad0 a(v10 args) {
    // The mask keeps the index non-negative after the counter wraps. Integer.MIN_VALUE masks to 0,
    // so with three pickers the call at 2147483647 picks slot 1 and the next call picks slot 0.
    int i = this.b.getAndIncrement() & 0x7fffffff;
    ArrayList arrayList = this.a;
    return ((co0) arrayList.get(i % arrayList.size())).a(args);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ul0)) {
      return false;
    }
    ul0 that = (ul0) obj;
    ArrayList list = that.a;
    if (that == this) {
      return true;
    }
    // Equal pickers need the very same counter object, lists of the same size, and every element
    // of the other list.
    if (this.c == that.c && this.b == that.b) {
      ArrayList arrayList = this.a;
      if (arrayList.size() == list.size() && new HashSet<>(arrayList).containsAll(list)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.c;
  }

  @Override
  public final String toString() {
    text.DescriptionBuilder stringHelper = new text.DescriptionBuilder(ul0.class.getSimpleName());
    stringHelper.add(this.a, "subchannelPickers");
    return stringHelper.toString();
  }
}
