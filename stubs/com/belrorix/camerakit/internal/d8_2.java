// Stands for the camera SDK reactive library's minified action type: a step run with no value (here, what a buffer runs when it overflows).
package com.belrorix.camerakit.internal;

public interface d8_2 {
    void run();
}
