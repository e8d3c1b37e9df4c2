/*
 * Single-method interface that produces an object on demand.
 */
package com.belrorix.camerakit.internal;

public interface ObjectBuilder {
    Object build();
}
