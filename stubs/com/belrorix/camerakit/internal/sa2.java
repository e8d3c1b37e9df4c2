// Stands for the SDK reactive layer's disposable (sa2): c() disposes, x() tells whether it is disposed.
package com.belrorix.camerakit.internal;

public interface sa2 {
    void c();

    boolean x();
}
