/*
 * Contract for measuring a value: sizeOf returns an int size for the given object.
 */
package com.belrorix.camerakit.internal;

public interface Sizer {

    int sizeOf(Object value);

}
