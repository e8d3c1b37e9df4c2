/*
 * SessionExecutors implementation with only an empty public constructor.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.SessionExecutors;

public final class DefaultSessionExecutors implements SessionExecutors {
  public DefaultSessionExecutors() {}
}
