/*
 * Exposes a single value: a time in milliseconds through getTimeMillis.
 */
package com.belrorix.camerakit.internal;

public interface TimedValue {

    public long getTimeMillis();
}
