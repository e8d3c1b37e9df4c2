package com.belrorix.camerakit.internal;

/**
 * The SDK's null checks (Checks, Preconditions) under the other name the code calls them by.
 */
public abstract class NullChecks extends Preconditions {
  /** The bytes a missing stored value reads as: none. */
  public static final byte[] defaultBytes = new byte[0];

  /** Throws as reading a lateinit property that was never set does. */
  public static void throwUninitializedProperty(String propertyName) {
    NullSafety.throwUninitialized(propertyName);
  }
}
