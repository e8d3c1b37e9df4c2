package com.belrorix.camerakit.internal;

/**
 * Holds a default entry with string keys and string values.
 */
public abstract class DefaultStringConfig {
  public static final MapEntryDefaults DEFAULT_STRING_PAIR =
      new MapEntryDefaults(WireFieldType.STRING, "", WireFieldType.STRING, "");
}
