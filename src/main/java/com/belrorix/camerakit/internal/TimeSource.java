/*
 * MediaSource extension adding a long position getter and a long-valued shift.
 */
package com.belrorix.camerakit.internal;

public interface TimeSource extends MediaSource {

  long getPosition();

  long shift(long seek);
}
