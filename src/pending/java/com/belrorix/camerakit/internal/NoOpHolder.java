package com.belrorix.camerakit.internal;

import markers.Marker;

public final class NoOpHolder implements Marker {
  public static final NoOpHolder INSTANCE = new NoOpHolder();
}
