/*
 * Closes a socket when a watchdog timeout fires, logging close failures at WARNING instead of
 * letting most of them escape, and builds SocketTimeoutException values with the message timeout.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TimedOutSocketCloser extends WatchdogTimeout {
  public final Socket socket;

  public TimedOutSocketCloser(Socket socket) {
    this.socket = socket;
  }

  public static SocketTimeoutException newSocketTimeoutException(IOException e) {
    // The cause is attached only when e is non-null, so newSocketTimeoutException(null) yields an
    // exception without a cause.
    SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
    if (e != null) {
      timeoutException.initCause(e);
    }
    return timeoutException;
  }

  @Override
  public final void cancel() {
    Socket socket = this.socket;
    try {
      socket.close();
      return;
    } catch (Exception e) {
      MediaUtils.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      Logger logger = MediaUtils.logger;
      // Only the Android "getsockname failed" assertion is swallowed.
      boolean getsocknameError = false;
      // The message check runs only when the error has a cause; an AssertionError without a cause
      // is always rethrown.
      if (e.getCause() != null) {
        String message = e.getMessage();
        if (message != null ? StringUtils.contains(message, "getsockname failed") : false) {
          getsocknameError = true;
        }
      }
      if (!getsocknameError) {
        throw e;
      }
      logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    }
  }
}
