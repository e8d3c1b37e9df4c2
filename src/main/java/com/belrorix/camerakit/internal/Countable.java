/*
 * Contract for types that report a size as one int.
 */
package com.belrorix.camerakit.internal;

public interface Countable {
    int count();
}
