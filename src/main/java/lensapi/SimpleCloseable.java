package lensapi;

import java.io.Closeable;

/**
 * Handle of a subscription that holds nothing (kind 0), so closing it has nothing to release.
 */
public final class SimpleCloseable implements Closeable {

  public SimpleCloseable(int kind) {
  }

  @Override public void close() {}

}
