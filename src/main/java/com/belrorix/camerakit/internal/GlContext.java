// Stands for the camera SDK's offscreen GL context (a 1x1 pbuffer on the default EGL display) that DiagnosticsCollector
// makes current to read the GL strings; handle is its display, which BoundedPool.release detaches the thread from.
package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class GlContext {
    public final BoundedPool scope;
    public final EGLDisplay handle;
    private final EGLContext context;
    private final EGLSurface surface;

    public GlContext(BoundedPool scope) throws IoFailureException {
        this.scope = scope;
        this.handle = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(handle, version, 0, version, 1);
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGL14.eglChooseConfig(handle, attributes, 0, configs, 0, 1, count, 0);
        this.context = EGL14.eglCreateContext(handle, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        if (this.context == null || this.context == EGL14.EGL_NO_CONTEXT) {
            throw new IoFailureException("eglCreateContext failed");
        }
        this.surface = EGL14.eglCreatePbufferSurface(handle, configs[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
    }

    /** Makes this context current on the calling thread. */
    public void makeCurrent() {
        BoundedPool.makeCurrent(handle, surface, surface, context);
    }

    /** Destroys the surface and the context; a failure is an IoFailureException. */
    public void close() throws IoFailureException {
        boolean destroyed = EGL14.eglDestroySurface(handle, surface) & EGL14.eglDestroyContext(handle, context);
        if (!destroyed) {
            throw new IoFailureException("eglDestroyContext failed");
        }
    }
}
