/*
 * A DelegatingExtractor over a given message; it only forwards the constructor argument.
 */
package com.belrorix.camerakit.internal;

public final class WrapperConfig extends DelegatingExtractor {

  public WrapperConfig(GeneratedMessageLite upstream) {
    super(upstream);
  }
}
