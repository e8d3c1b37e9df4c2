// Stand-in for the SDK's EGL14 context wrapper (renderer part, not rebuilt): it holds the EGL display and context the lens processors draw with and makes a surface current on them.
package com.belrorix.camerakit.internal;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglContextWrapper {
    public final BoundedPool egl;
    public final EGLDisplay display;
    public final EGLContext context;

    public EglContextWrapper(BoundedPool egl, EGLDisplay display, EGLContext context) {
        this.egl = egl;
        this.display = display;
        this.context = context;
    }

    /** Makes the surface current for drawing and reading on this context. */
    public final boolean makeCurrent(EGLSurface surface) {
        return BoundedPool.makeCurrent(display, surface, surface, context);
    }
}
