package com.belrorix.camerakit.extension;

import com.belrorix.camerakit.internal.RuntimeChecks;

/**
 * Wraps a plain value that holds no resource: close does nothing, getValue returns the value, and
 * equality and toString both follow the wrapped value.
 */
public final class JustExtensionPoint implements Extension.Point {
  public final Object _value;

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof JustExtensionPoint) {
      JustExtensionPoint justExtension = (JustExtensionPoint) obj;
      return RuntimeChecks.areEqual(_value, justExtension._value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return _value.hashCode();
  }

  @Override
  public final String toString() {
    return "JustExtensionPoint(_value=" + _value + ")";
  }

  @Override
  public final void close() {}

  @Override
  public final Object getValue() {
    return _value;
  }

  public JustExtensionPoint(Object value) {
    super();
    this._value = value;
  }
}
