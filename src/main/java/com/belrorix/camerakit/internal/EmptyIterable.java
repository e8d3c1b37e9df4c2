/*
 * Iterable that returns the shared Checks.EMPTY_ITERATOR instance from every iterator call.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
  @Override
  public final Iterator iterator() {
    return Checks.EMPTY_ITERATOR;
  }
}
