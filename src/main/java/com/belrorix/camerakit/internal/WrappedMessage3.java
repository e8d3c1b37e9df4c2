/*
 * GeneratedMessageBuilder subclass that only passes its message to the superclass constructor.
 */
package com.belrorix.camerakit.internal;

public final class WrappedMessage3 extends GeneratedMessageBuilder {

  public WrappedMessage3(final GeneratedMessageLite generatedMessageLite) {
    super(generatedMessageLite);
  }
}
