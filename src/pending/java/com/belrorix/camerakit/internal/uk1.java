/*
 * Shared placeholder resource opener. B and s check their uri through va2.G and return false, c
 * does nothing, and x returns whatever kg1.INSTANCE.x() reports. Every other method throws
 * UnsupportedOperationException with the message Noop ResourceOpener.
 */
package com.belrorix.camerakit.internal;

import android.content.res.AssetFileDescriptor;

import java.io.InputStream;
import java.util.List;

public final class uk1 implements xu1, sa2 {

  public static final uk1 a = new uk1();

  @Override
  public final boolean B(String uri) {
    va2.G(uri, "uri");
    return false;
  }

  @Override
  public final void c() {}

  /**
   * f, k, r and z throw without checking their argument, while j, v and w check the uri through
   * va2.G first.
   */
  @Override
  public final List f(String uri) {
    throw new UnsupportedOperationException("Noop ResourceOpener");
  }

  @Override
  public final InputStream j(String uri) {
    va2.G(uri, "uri");
    throw new UnsupportedOperationException("Noop ResourceOpener");
  }

  @Override
  public final int k(String uri) {
    throw new UnsupportedOperationException("Noop ResourceOpener");
  }

  @Override
  public final int r() {
    throw new UnsupportedOperationException("Noop ResourceOpener");
  }

  @Override
  public final boolean s(String uri) {
    va2.G(uri, "uri");
    return false;
  }

  @Override
  public final cq1 v(String uri) {
    va2.G(uri, "uri");
    throw new UnsupportedOperationException("Noop ResourceOpener");
  }

  @Override
  public final String w(String uri) {
    va2.G(uri, "uri");
    throw new UnsupportedOperationException("Noop ResourceOpener");
  }

  @Override
  public final boolean x() {
    return kg1.INSTANCE.x();
  }

  @Override
  public final AssetFileDescriptor z(String uri) {
    throw new UnsupportedOperationException("Noop ResourceOpener");
  }
}
