// Stands for the camera SDK's four-argument function type (as used by its reactive combiners).
package com.belrorix.camerakit.internal;

public interface Function4 {
    Object apply(Object t1, Object t2, Object t3, Object t4);
}
