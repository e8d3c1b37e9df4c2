/*
 * Interface that only extends QueryBase and declares no methods of its own.
 */
package com.belrorix.camerakit.internal;

public interface LensEventListener2 extends QueryBase {
}
