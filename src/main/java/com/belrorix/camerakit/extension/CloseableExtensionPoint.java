/*
 * Pairs an extension point value with a separate Closeable: getValue returns the value unchanged,
 * and close delegates to the attached closeable, so closing the point releases that resource.
 */
package com.belrorix.camerakit.extension;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableExtensionPoint implements Extension.Point, Closeable {

  public final Object value;
  public final Closeable closeable;

  public CloseableExtensionPoint(Object value, Closeable _closeable) {
    super();
    this.value = value;
    this.closeable = _closeable;
  }

  @Override
  public final void close() throws IOException {
    closeable.close();
  }

  @Override
  public final Object getValue() {
    return value;
  }
}
