/*
 * IOException whose two constructors call super first and then reject a null message with
 * Preconditions.checkNotNull.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public final class IoFailureException extends IOException {

  public IoFailureException(String message) {
    super(message);
    Preconditions.checkNotNull(
        message,
        "message");
  }

  public IoFailureException(String message, Exception cause) {
    super(message, cause);
    Preconditions.checkNotNull(
        message,
        "message");

  }
}
