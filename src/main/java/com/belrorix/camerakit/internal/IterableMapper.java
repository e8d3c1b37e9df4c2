/*
 * Single-method contract that turns an Iterable into an Observable4.
 */
package com.belrorix.camerakit.internal;

public interface IterableMapper {
    Observable4 mapAll(Iterable input);
}
