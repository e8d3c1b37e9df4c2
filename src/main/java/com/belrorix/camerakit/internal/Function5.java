// Stands for the camera SDK's five-argument function (what a combine of five streams calls).
package com.belrorix.camerakit.internal;

public interface Function5 {
    Object apply(Object t1, Object t2, Object t3, Object t4, Object t5);
}
