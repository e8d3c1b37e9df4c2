// Stands for the camera SDK's own reactive library: a predicate over two values.
package com.belrorix.camerakit.internal;

public interface PairPredicate {
    boolean test(Object first, Object second);
}
