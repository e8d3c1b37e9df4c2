// Stands for the camera SDK's equivalence test: tells whether two successive values count as the same.
package com.belrorix.camerakit.internal;

public interface EquivalenceTest {
    boolean areEquivalent(Object previous, Object current);
}
