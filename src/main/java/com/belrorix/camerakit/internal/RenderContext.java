// Stand-in for the SDK's lens processor render context (renderer part, not rebuilt): the EGL context wrapper and the
// surface it is made current on; with no surface of its own it uses EGL's no-surface (surfaceless) binding.
package com.belrorix.camerakit.internal;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

public final class RenderContext {
    public final EglContextWrapper context;
    /** The same wrapper, under the name the frame renderers read it by. */
    public final EglContextWrapper eglWrapper;
    public final GlErrorChecker glContext;
    public final EGLSurface surface;

    public RenderContext(EglContextWrapper context, GlErrorChecker glContext) {
        this.context = context;
        this.eglWrapper = context;
        this.glContext = glContext;
        this.surface = EGL14.EGL_NO_SURFACE;
    }
}
