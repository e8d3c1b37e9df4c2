package com.belrorix.camerakit.internal;

/**
 * Holds a default entry with string keys and string values.
 */
public abstract class DefaultStringConfig {
  public static final MapEntry DEFAULT_STRING_PAIR =
      new MapEntry(FieldType.STRING, "", FieldType.STRING, "");
}
