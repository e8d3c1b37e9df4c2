/*
 * Collects elements through add, then passes the collected size and contents array to
 * ImmutableList.create in build.
 */
package com.belrorix.camerakit.internal;

public final class ImmutableListBuilder extends ArrayBuilder {
  public ImmutableListBuilder(int capacity) {
    super(capacity);
  }

  @Override
  public final ArrayBuilder add(Object element) {
    addElement(element);
    return this;
  }

  public final RegularImmutableList build() {
    // Flags the contents array as handed off before the list is created over it.
    copyOnWrite = true;

    return ImmutableList.create(size, contents);
  }
}
