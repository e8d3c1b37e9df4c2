// Stand-in for the embedded lens engine's configuration source (part of the native engine): the
// engine reads its settings through these calls.
package com.dalmenix.sdk;

public interface ConfigurationProvider {
    boolean getBoolean(String key, boolean defaultValue);

    byte[] getByteArray(String key);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean isCached(String key);
}
