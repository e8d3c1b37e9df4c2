// Stands for the SDK renderer's output surface (an EGL window surface over an Android Surface): made current per frame, stamped, swapped, closed.
package com.belrorix.camerakit.internal;

import android.view.Surface;

public interface OutputSurface {
    OutputSize outputSize();

    void prepare();

    void setTimestamp(long timestampNanos);

    Surface getSurface();

    void swapBuffers();

    void close();
}
