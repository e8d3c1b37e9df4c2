/*
 * Lookup tables from enum positions to the case numbers of switch statements, filled once when the
 * class loads.
 */
package com.belrorix.camerakit.internal;

public abstract class TlsProtocolSwitchMap {
  /**
   * Indexed by TlsProtocol position: positions 3, 2, 1 and 0 map to 1, 2, 3 and 4, and any other
   * position maps to 0.
   */
  public static final int[] $SwitchMap$com$snap$camerakit$internal$TlsProtocol;

  static {
    int[] map = new int[TlsProtocol.values().length];
    // Each store sits in its own try, so a NoSuchFieldError on one leaves the others set.
    try {
      map[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[1] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[0] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$snap$camerakit$internal$TlsProtocol = map;
  }

  /**
   * Indexed by NetworkTransport position, for the download metrics' network type
   * (DownloadEventObserver): no network 1, an unrecognized one 2, wifi 3, mobile 4.
   */
  public static final int[] NETWORK_TRANSPORT;

  static {
    int[] map = new int[NetworkTransport.values().length];
    // Positions not listed here stay 0.
    map[NetworkTransport.UNAVAILABLE.ordinal()] = 1;
    map[NetworkTransport.UNRECOGNIZED.ordinal()] = 2;
    map[NetworkTransport.WIFI.ordinal()] = 3;
    map[NetworkTransport.WWAN.ordinal()] = 4;
    NETWORK_TRANSPORT = map;
  }
}
