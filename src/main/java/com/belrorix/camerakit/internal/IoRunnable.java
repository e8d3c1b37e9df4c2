/*
 * Runnable-like task whose run may throw IOException to its caller.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface IoRunnable {
    void run() throws IOException;
}
