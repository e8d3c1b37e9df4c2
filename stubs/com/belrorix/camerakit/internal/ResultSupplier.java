// Stands for the SDK's task body whose computed result is handed to a result callback.
package com.belrorix.camerakit.internal;

public interface ResultSupplier {
    Object compute();
}
