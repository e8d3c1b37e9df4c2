/*
 * Mutable counters tied to a PlaybackState. add sums each length into total and latches hasData
 * once any positive length arrives.
 */
package com.belrorix.camerakit.internal;

public final class ByteCounterState {

  public PlaybackState state;

  public int total;

  public int size;

  public int count;

  public boolean hasData;

  public boolean active;

  public boolean flagged;

  public ByteCounterState(PlaybackState state) {

    this.state = state;

  }

  public final void add(int length) {


    boolean positive;

    if (length > 0) {

      positive = true;

    } else {

      positive = false;

    }

    // hasData only ever turns on here, so a later zero or negative length leaves it true.
    this.hasData |= positive;

    this.total += length;

  }
}
