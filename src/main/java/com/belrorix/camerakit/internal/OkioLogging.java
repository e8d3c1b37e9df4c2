/*
 * Exposes one shared static java.util.logging logger named "okio.Okio" for other code to log
 * through.
 */
package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public abstract class OkioLogging {
  public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
