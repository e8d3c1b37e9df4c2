// Stands for the camera SDK's error listener: a session hands it each error, and it answers whether it handled it.
package com.belrorix.camerakit.internal;

public interface ErrorListener {
    boolean handle(Throwable error);
}
