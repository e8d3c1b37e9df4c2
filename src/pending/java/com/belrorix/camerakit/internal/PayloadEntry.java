/*
 * IndexedEntry that carries a Payload alongside the index passed to its superclass.
 */
package com.belrorix.camerakit.internal;

public final class PayloadEntry extends IndexedEntry {
  public final Payload payload;

  public PayloadEntry(int i, Payload payload) {
    super(i);
    this.payload = payload;
  }
}
